/*
 * Converts a sensor-signal outcome into a SignalResult under the signals key. A success becomes
 * one four-entry map per signal, holding its value, critical flag, state and duration. A failure
 * becomes a failure result with no value and an error code chosen from the StateTag.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SignalConverter {
    @JvmField
    val typeKey = SignalSource.SignalsHolder.key()

    @JvmStatic
    fun convert(outcome: Outcome<List<SensorSignal>, StateTag>): SignalResult<List<Map<String, Any>>> =
        when (outcome) {
            is Success -> SignalResult.Success(
                typeKey,
                outcome.value.map { signal ->
                    mapOf(
                        SignalSource.TypeHolder.key() to signal.value,
                        SignalSource.WispHolder.key() to signal.isCritical,
                        SignalSource.StateHolder40.key() to signal.state,
                        SignalSource.StateHolder59.key() to signal.duration,
                    )
                }
            )

            is Failure -> {
                // This when is used as a value, so it must cover every StateTag; for example,
                // ThirdState gives SpecificError3.
                val errorCode: ErrorTag.ErrorCodes = when (outcome.error) {
                    StateTag.FirstState -> ErrorTag.ErrorCodes.SpecificError5
                    StateTag.SecondState -> ErrorTag.ErrorCodes.SpecificError6
                    StateTag.ThirdState -> ErrorTag.ErrorCodes.SpecificError3
                    StateTag.FourthState -> ErrorTag.ErrorCodes.SpecificError4
                }
                SignalResult.Failure(typeKey, null, errorCode)
            }
        }
}

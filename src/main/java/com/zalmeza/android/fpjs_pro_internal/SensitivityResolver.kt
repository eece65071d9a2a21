/*
 * Converts a probe Outcome into a SensitivityResult tagged with the Sensitivity signal key. A
 * boolean outcome becomes Success carrying its value. A state outcome becomes Failure with no
 * value and a reason mapped from its ProbeState.
 */
package com.zalmeza.android.fpjs_pro_internal

object SensitivityResolver {

    /**
     * Computed once, when the object is first used, and shared by every result.
     */
    val sensitivityTag = SignalSource.Sensitivity.instance.key()

    var seed = 1
    /**
     * With seed 1 this starts at 104; resolve never reads it.
     */
    var slot = (seed + 103) % 128

    @JvmStatic
    fun resolve(outcome: Outcome<Boolean, Constants.ProbeState>): SensitivityResult<Boolean> {
        val r: SensitivityResult<Boolean> = when (outcome) {
            is BooleanOutcome -> {
                val b = outcome.value
                SensitivityResult.Success(
                    sensitivityTag,
                    b
                )
            }

            is StateOutcome -> {
                val reason = outcome.state
                SensitivityResult.Failure(
                    sensitivityTag, null, when (reason) {
                        Constants.ProbeState.Unsupported -> SignalError.Reason.Unsupported.instance
                        Constants.ProbeState.Failed -> SignalError.Reason.Failed.instance
                    }
                )
            }
        }
        return r
    }
}

/*
 * Turns internal payment outcomes into the public PBLPaymentResult, with one overload each for a
 * status result, a warning list and a failure.
 */
package co.evvalio.android_sdk

import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import javax.inject.Inject

internal class PBLPaymentResultMapper @Inject constructor(
    private val statusResultMapper: PBLStatusResultMapper
) {

    fun map(result: Result<PaymentStatusDo>): PBLPaymentResult {
        val exception = result.exceptionOrNull()
        // Any failed Result becomes Failed.Unknown, and the exception is not passed on.
        return if (exception == null) {
            // getOrThrow cannot throw here because exceptionOrNull returned null.
            val status = result.getOrThrow()
            val mappedStatus = statusResultMapper.map(status)
            PBLPaymentResult.Completed(mappedStatus)
        } else {
            PBLPaymentResult.Failed.Unknown
        }
    }

    fun map(result: EvvalioResult.Warning): PBLPaymentResult {
        // Destructures each warning by position into code and message, keeping their order.
        val mappedWarnings = result.warnings.map { (code, message) ->
            PBLWarning(
                code = code,
                message = message
            )
        }
        return PBLPaymentResult.Failed.SecurityViolation(mappedWarnings)
    }

    fun map(result: EvvalioResult.Failure): PBLPaymentResult {
        // A null code gives Failed.Unknown, while code 500 becomes Failed.Error(500).
        return result.code?.let { PBLPaymentResult.Failed.Error(it) }
            ?: PBLPaymentResult.Failed.Unknown
    }
}

/*
 * Outcome handed to the listener passed to each EvvalioSDK start method.
 */
package co.evvalio.android_sdk

sealed interface PBLPaymentResult {
    data class Completed(val status: Status?) : PBLPaymentResult

    sealed interface Failed : PBLPaymentResult {
        data object Unknown : Failed
        /**
         * Produced only when the failure carries a code; otherwise Unknown is used.
         */
        data class Error(val code: Int) : Failed
        data class SecurityViolation(val codes: List<PBLWarning>) : Failed
    }

    data object Canceled : PBLPaymentResult
}

package co.evvalio.android_sdk.presentation.common

/**
 * Outcome of a payment step as the screens see it.
 */
sealed class EvvalioResult {
    data object Success : EvvalioResult()

    /**
     * errorCode is the gateway's error code, or null when the failure did not come from it.
     */
    data class Failure(val errorCode: Int?, val errorMessage: String?) : EvvalioResult() {
        val code: Int? get() = errorCode
    }

    /**
     * Security warnings as (code, message) pairs, in their original order.
     */
    data class Warning(val warnings: List<Pair<String, String>>) : EvvalioResult()
}

package co.evvalio.android_sdk.presentation.google_pay.model

import co.evvalio.android_sdk.Status

/**
 * Result of Google Pay operations for UI feedback
 */
sealed class GooglePayButtonResult {
    /**
     * Payment completed successfully
     */
    data class Success(val status: Status? = null) : GooglePayButtonResult()

    /**
     * Payment was cancelled by the user
     */
    data object Cancelled : GooglePayButtonResult()

    /**
     * Payment encountered an error
     */
    data class Error(val errorMessage: String) : GooglePayButtonResult()
}

/*
 * Holds the immutable state of the instant bank transfer screen, with payment success and failure
 * flags derived from the current URL.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.model

/**
 * Represents the UI state of the instant bank transfer screen.
 *
 */
internal data class InstantBankTransferUiState(
    val isLoading: Boolean = false,
    val loadingMessage: String? = null,
    val startUrl:String? = null,
    val successUrl: String? = null,
    val failureUrl: String? = null,
    val currentUrl:String? = null,
    val isPaymentComplete: Boolean = false,
    val isDeepLinkMode: Boolean = false,
){

    /**
     * Computed once per instance, so copy() with a new currentUrl recomputes it; the match is a
     * case-insensitive substring test.
     */
    val isPaymentSuccessful: Boolean = currentUrl?.contains(successUrl.orEmpty(), ignoreCase = true) == true
    val isPaymentFailed:Boolean = currentUrl?.contains(failureUrl.orEmpty(), ignoreCase = true) == true

}

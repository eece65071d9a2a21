/*
 * Bundles the click handlers for the two alternative payment options.
 */
package co.evvalio.android_sdk.ui.payment_method

/**
 * Equality compares lambda references, so new lambdas give unequal instances.
 */
data class AlternativePaymentCallbacks(
    val onGooglePayClick: () -> Unit,
    val onInstantBankTransferClick: () -> Unit,
)

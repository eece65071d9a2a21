package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.ui.focus.FocusRequester

/**
 * Grouped [FocusRequester] instances for the inline card form's three fields.
 */
data class FormFieldFocusRequesters(
    val expiryDate: FocusRequester,
    val cvc: FocusRequester,
    val cardholderName: FocusRequester,
)

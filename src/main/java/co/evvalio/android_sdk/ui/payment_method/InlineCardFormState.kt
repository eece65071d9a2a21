package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.runtime.State

import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState

/**
 * Bundles state and callbacks for the inline card form.
 */
internal data class InlineCardFormState(
    val uiState: State<PayByCardUiState>,
    val focusRequesters: FormFieldFocusRequesters,
    val cardNumberCallbacks: FormFieldCallbacks,
    val expiryDateCallbacks: FormFieldCallbacks,
    val cvcCallbacks: FormFieldCallbacks,
    val cardholderCallbacks: FormFieldCallbacks,
    val onSaveCardCheckedChange: (Boolean) -> Unit,
    val onPayButtonClick: () -> Unit,
)

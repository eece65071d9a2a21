package co.evvalio.android_sdk.ui.pay_by_card.state

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

/**
 * Immutable UI state for the Pay by Card screen.
 *
 * @property cardNumber     State of the card number field.
 * @property expiryDate     State of the expiry date field.
 * @property cvc            State of the CVC field.
 * @property cardholderName State of the cardholder-name field.
 * @property isSaveCardChecked Whether the "Save credit card" checkbox is ticked.
 * @property button         State of the Confirm payment button.
 * @property isLoading      Whether the screen is loading.
 * @property isPaymentComplete Whether the payment has completed.
 */
@Immutable
data class PayByCardUiState(
    val cardNumber: InputTextFieldState,
    val expiryDate: InputTextFieldState,
    val cvc: InputTextFieldState,
    val cardholderName: InputTextFieldState,
    val isSaveCardChecked: Boolean,
    val button: PayButtonState,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
)

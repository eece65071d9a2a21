/*
 * Holds one immutable snapshot of what the CVV screen shows: masked card details, amount, CVV
 * input, pay button state, and the loading, completion and deletion flags.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.runtime.Immutable

import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

@Immutable
data class CvvUiState(
    val cardNumber: String,
    val expiryDate: String,
    val cardIcon: PaymentIconType,
    val amount: AmountUiState,
    val cvvInput: InputTextFieldState,
    val payButton: PayButtonState,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
    val isCardDeleted: Boolean,
    val cardToDelete: CardToDeleteUiState? = null,
) {
    /**
     * Pairs the id of a card marked for deletion with its display number; cardToDelete is null
     * unless one is set.
     */
    data class CardToDeleteUiState(
        val id: String,
        val cardNumber: String,
    )
}

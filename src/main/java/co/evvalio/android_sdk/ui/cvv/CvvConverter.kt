/*
 * Builds the CVV screen's UI state from the presentation CvvState. map parses the card type once
 * and feeds it to the card icon, the CVC field's length and the placeholder choice.
 * AmountConverterDelegate formats the same amount for both the summary and the pay button. The pay
 * button receives the same validity flag that drives the field's error, so the two always agree.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.presentation.cvv.CvvState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.CvcMask
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState
import co.evvalio.android_sdk.utils.CardDisplayFormatter
import javax.inject.Inject

class CvvConverter @Inject constructor(
    private val amountDelegate: AmountConverterDelegate,
) {

    companion object {
        /**
         * Fallback CVC length used when the card type cannot be determined.
         */
        private const val DEFAULT_CVC_LENGTH = 3
        /**
         * loadingCount is compared against this, so any non-zero count, such as 2 concurrent
         * loads, shows loading.
         */
        private const val NO_ACTIVE_LOADS = 0
    }

    private fun getCvvInputState(
        cvv: String,
        valid: Boolean,
        cardType: CardType?,
    ): InputTextFieldState {
        // Example: a null card type gives maxLength 3, while a known type supplies its own
        // cvcLength.
        val cvcLength = cardType?.cvcLength ?: DEFAULT_CVC_LENGTH
        val cvvHintRes = if (cardType == CardType.Amex) {
            R.string.input_card_cvc_placeholder_amex
        } else {
            R.string.input_card_cvc_placeholder
        }

        // The error is suppressed while the field is empty, so an untouched field with valid=false
        // shows neither error styling nor an error message; both use the same condition.
        return InputTextFieldState(
            inputState = InputTextFieldState.InputState(
                value = cvv,
                maxLength = cvcLength,
                mask = { CvcMask() },
                isError = cvv.isNotEmpty() && !valid,
                placeholder = cvvHintRes,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                images = listOf(PaymentIconType.CVC),
            ),
            errorMessage = if (cvv.isNotEmpty() && !valid) {
                R.string.error_cvc_not_valid
            } else null,
            titleMessage = R.string.payment_method_card_cvc_title,
        )
    }

    private fun getPayButtonState(
        amount: AmountDo, cvvValid: Boolean,
    ): PayButtonState {
        val amountUiState = amountDelegate.getAmount(amount)
        return PayButtonState(amountUiState, cvvValid)
    }

    /**
     * A null card type falls back to the Visa icon, so an icon is always shown.
     */
    private fun mapCardType(type: CardType?): PaymentIconType = when (type) {
        CardType.Visa        -> PaymentIconType.VISA
        CardType.Mastercard  -> PaymentIconType.MASTERCARD
        CardType.Amex        -> PaymentIconType.AMEX
        null                 -> PaymentIconType.VISA
    }

    fun map(state: CvvState): CvvUiState {
        // Parsed once and reused for the icon, the CVC length and the placeholder.
        val cardType = CardType.fromString(state.cardType)

        return CvvUiState(
            cardNumber = CardDisplayFormatter.formatBrandAndMask(
                cardNumber = state.cardNumber,
                cardType = state.cardType,
            ),
            expiryDate = state.expiryDate,
            cardIcon = mapCardType(cardType),
            amount = amountDelegate.getAmount(state.amount),
            cvvInput = getCvvInputState(state.cvv, state.isValidCvv, cardType),
            payButton = getPayButtonState(state.amount, state.isValidCvv),
            isLoading = state.loadingCount != NO_ACTIVE_LOADS,
            isPaymentComplete = state.isPaymentComplete,
            isCardDeleted = state.isCardDeleted,
            cardToDelete = state.cardToDelete?.let {
                // Built only when a card is pending deletion; otherwise cardToDelete stays null.
                CvvUiState.CardToDeleteUiState(
                    id = it.id,
                    cardNumber = it.cardNumber
                )
            }
        )
    }
}

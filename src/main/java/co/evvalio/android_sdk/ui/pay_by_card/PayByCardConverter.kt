/*
 * Maps the presenter's pay-by-card state into the UI state of the card form, with one
 * InputTextFieldState per field plus the pay button. When the card number carries a payment
 * system, it is resolved to a CardType. That type sets the card number length, the Amex grouping
 * of the card mask, the CVC length and the CVC placeholder. When the payment system is null, the
 * defaults below apply and all three brand icons show. Each call builds the result only from the
 * given state and the injected amount delegate.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.domain.evvalio.model.PaymentSystem
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.CreditCardMask
import co.evvalio.android_sdk.ui.uikit.input.CvcMask
import co.evvalio.android_sdk.ui.uikit.input.ExpiryDateMask
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState
import javax.inject.Inject

class PayByCardConverter @Inject constructor(private val amountDelegate: AmountConverterDelegate) {
    /**
     * The save-card, loading and completion flags pass straight through. Each input field is built
     * by its own helper from the same state.
     */
    fun invoke(state: PayByCardState): PayByCardUiState {
        return with(state) {
            PayByCardUiState(
                cardNumber = getCarNumber(this),
                expiryDate = getExpiryDate(this),
                cvc = getCvc(this),
                cardholderName = getCardholderName(this),

                isSaveCardChecked = shouldSaveCard,

                button = getButtonState(this),

                isLoading = isLoading,
                isPaymentComplete = isPaymentComplete,
            )
        }
    }

    /**
     * Pairs the amount, formatted by the delegate, with isReadyToPay, so the button reflects the
     * presenter's readiness and does not compute its own.
     */
    private fun getButtonState(state: PayByCardState): PayButtonState {
        return state.run {
            PayButtonState(
                amountDelegate.getAmount(amount),
                isReadyToPay
            )
        }
    }

    private fun getCarNumber(state: PayByCardState): InputTextFieldState {
        // A null payment system leaves cardType null, so the length falls back to
        // DEFAULT_CARD_NUMBER_LENGTH (16). A detected Amex takes CardType.Amex's cardNumberLength
        // instead and also switches the mask's grouping.
        val cardType = state.cardNumber.paymentSystem?.let { CardType.fromPaymentSystem(it) }
        val maxSymbolsCount = cardType?.cardNumberLength ?: DEFAULT_CARD_NUMBER_LENGTH
        val isAmex = cardType == CardType.Amex

        // The mask is passed as a factory, so CreditCardMask is created when the field asks for
        // it. It uses isCcnInputConfirmed and isAmex as they were when this state was converted.
        return state.cardNumber.field.run {
            InputTextFieldState(
                inputState = InputTextFieldState.InputState(
                    value = value,
                    maxLength = maxSymbolsCount,
                    mask = { CreditCardMask(state.isCcnInputConfirmed, isAmex) },
                    isError = isError,
                    isErrorMessageVisible = isErrorMessageVisible,
                    placeholder = R.string.input_card_number_placeholder,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    imeAction = ImeAction.Next,
                    images = getPaymentSystemIcons(state.cardNumber.paymentSystem)
                ),
                errorMessage = R.string.error_card_number_not_valid,
                titleMessage = R.string.input_card_number_title
            )
        }
    }

    private fun getPaymentSystemIcons(system: PaymentSystem?): List<PaymentIconType> {
        // This when is used as an expression, so it must cover every PaymentSystem plus null.
        // Adding a new payment system will not compile until it gets an icon mapping here.
        return when (system) {
            PaymentSystem.VISA -> listOf(PaymentIconType.VISA)
            PaymentSystem.MASTER_CARD -> listOf(PaymentIconType.MASTERCARD)
            PaymentSystem.AMEX -> listOf(PaymentIconType.AMEX)
            // With no detected system the field shows every supported brand, so the user sees
            // which cards are accepted.
            null -> listOf(
                PaymentIconType.VISA,
                PaymentIconType.MASTERCARD,
                PaymentIconType.AMEX
            )
        }
    }

    /**
     * The expiry field ignores the card type. Its length is fixed at EXPIRY_DATE_MAX_LENGTH, and
     * ExpiryDateMask formats what is typed.
     */
    private fun getExpiryDate(state: PayByCardState): InputTextFieldState {
        return state.expiryDate.run {
            InputTextFieldState(
                inputState = InputTextFieldState.InputState(
                    value = value,
                    maxLength = EXPIRY_DATE_MAX_LENGTH,
                    mask = { ExpiryDateMask() },
                    isError = isError,
                    isErrorMessageVisible = isErrorMessageVisible,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    placeholder = R.string.input_card_expiry_date_placeholder,
                    imeAction = ImeAction.Next
                ),
                errorMessage = R.string.error_expiry_date_not_valid,
                titleMessage = R.string.input_card_expiry_date_title
            )
        }
    }

    private fun getCvc(state: PayByCardState): InputTextFieldState {
        // Repeats the card type lookup from getCarNumber, so the CVC limits follow the same
        // detected brand. Without a brand the limit is DEFAULT_CVC_LENGTH (3). An Amex number
        // takes Amex's cvcLength and its own placeholder.
        val cardType = state.cardNumber.paymentSystem?.let { CardType.fromPaymentSystem(it) }
        val maxSymbolsCount = cardType?.cvcLength ?: DEFAULT_CVC_LENGTH
        val placeholderRes = when (cardType) {
            CardType.Amex -> R.string.input_card_cvc_placeholder_amex
            else -> R.string.input_card_cvc_placeholder
        }
        return state.cvc.run {
            InputTextFieldState(
                inputState = InputTextFieldState.InputState(
                    value = value,
                    maxLength = maxSymbolsCount,
                    mask = { CvcMask() },
                    isError = isError,
                    isErrorMessageVisible = isErrorMessageVisible,
                    placeholder = placeholderRes,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    imeAction = ImeAction.Next,
                    images = listOf(PaymentIconType.CVC)
                ),
                errorMessage = R.string.error_cvc_not_valid,
                titleMessage = R.string.input_card_cvc_title
            )
        }
    }

    /**
     * No maxLength, mask or keyboard options are given, so the InputState defaults apply.
     * ImeAction.Done marks this as the last field, after three fields that use Next.
     */
    private fun getCardholderName(state: PayByCardState): InputTextFieldState {
        return state.cardholderName.run {
            InputTextFieldState(
                inputState = InputTextFieldState.InputState(
                    value = value,
                    isError = isError,
                    isErrorMessageVisible = isErrorMessageVisible,
                    imeAction = ImeAction.Done,
                    placeholder = R.string.input_card_cardholder_placeholder
                ),
                errorMessage = R.string.error_cardholder_name_required,
                titleMessage = R.string.input_card_cardholder_title
            )
        }
    }

    companion object {
        /**
         * These fallbacks apply only while no CardType can be resolved from the card number.
         */
        private const val DEFAULT_CARD_NUMBER_LENGTH = 16
        private const val DEFAULT_CVC_LENGTH = 3
        private const val EXPIRY_DATE_MAX_LENGTH = 4
    }
}

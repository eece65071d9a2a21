/*
 * Holds the pay-by-card screen state: the amount, the merchant, each card input field, and flags
 * for saving the card, readiness, loading, card number confirmation and completion. Every property
 * is a val, so any change requires copy().
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.ui.common.InputField

data class PayByCardState(
    val amount: AmountDo,
    val merchantId: String,
    val shouldSaveCard: Boolean,
    val cardNumber: CardNumberState,
    val expiryDate: InputField<String>,
    val cvc: InputField<String>,
    val cardholderName: InputField<String>,
    val isReadyToPay: Boolean,
    val isLoading: Boolean,
    val isCcnInputConfirmed: Boolean,
    val isPaymentComplete: Boolean = false,
) {
    companion object {
        /**
         * Starting state: every input field is empty, the currency is USD, and every flag is
         * false, with isPaymentComplete taking its default.
         */
        val Init: PayByCardState = PayByCardState(
            amount = AmountDo(value = "", currency = Currency.from("USD")),
            merchantId = "",
            cardNumber = CardNumberState(),
            expiryDate = InputField.Companion.emptyString(),
            cvc = InputField.Companion.emptyString(),
            cardholderName = InputField.Companion.emptyString(),
            isReadyToPay = false,
            isLoading = false,
            shouldSaveCard = false,
            isCcnInputConfirmed = false,
        )
    }
}

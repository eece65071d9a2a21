package co.evvalio.android_sdk.presentation.payment_method.model

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency

data class PaymentMethodState(
    val amount: AmountDo,
    val countryCode: String,
    val canUseGooglePay: Boolean,
    val googlePlayAllowedMethods: String,
    val cards: List<PaymentMethodCardState>,
    val loadingCount: Int,
    val companyName:String,
    val merchantId:String,
    val isFinished: Boolean = false,
    val showInstantBankTransfer: Boolean = true,
) {
    companion object {
        /**
         * Initial value: empty strings, no cards, zero loadingCount and Google Pay off. The amount
         * value is empty, with USD as the default currency. isFinished and
         * showInstantBankTransfer keep their defaults.
         */
        val Init = PaymentMethodState(
                amount = AmountDo(value = "", currency = Currency.from("USD")),
                countryCode = "",
                googlePlayAllowedMethods = "",
                canUseGooglePay = false,
                cards = listOf(),
                loadingCount = 0,
                companyName = "",
                merchantId = "",
            )
    }
}

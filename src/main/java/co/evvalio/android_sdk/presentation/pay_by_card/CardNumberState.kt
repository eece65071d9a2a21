/*
 * Pairs the card number input field with an optional payment system; by default the field is empty
 * and the payment system is null.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.domain.evvalio.model.PaymentSystem
import co.evvalio.android_sdk.ui.common.InputField

data class CardNumberState(
    val field: InputField<String> = InputField.Companion.emptyString(),
    val paymentSystem: PaymentSystem? = null,
)

/*
 * Converts a domain SavedCard into a PaymentMethodCardState by copying its id and card number and
 * formatting its expiration date as a card expiry string through the injected DateFormatter.
 */
package co.evvalio.android_sdk.presentation.payment_method.mapper

import co.evvalio.android_sdk.domain.evvalio.model.SavedCard
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.utils.DateFormatter
import javax.inject.Inject

class PaymentMethodCardMapper @Inject constructor(
    private val dateFormatter: DateFormatter
){
    fun map(savedCard:SavedCard):PaymentMethodCardState{
        // Every mapped card starts with an empty cvc and isReadyToPay false, whatever the saved
        // card holds.
        return PaymentMethodCardState(
            id = savedCard.id,
            number = savedCard.ccn,
            expires = dateFormatter.formatCard(savedCard.expirationDate, DateFormatter.CardFormat.CARD_EXPIRY_DATE),
            cvc = "",
            type = PaymentMethodCardState.Type.DEFAULT,
            isReadyToPay = false
        )
    }
}

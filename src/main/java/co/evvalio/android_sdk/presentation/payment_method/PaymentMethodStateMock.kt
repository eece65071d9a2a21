/*
 * Supplies a fixed PaymentMethodState with four saved cards of the default type, a 100 EUR amount,
 * country DE and Google Pay turned off. It also has a helper that returns a copy of a given state
 * with one card removed, so the card list can be worked with without live data.
 */
package co.evvalio.android_sdk.presentation.payment_method

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState

internal object PaymentMethodStateMock {
    private val ad = AmountDo("100", Currency.from("EUR"))
    private val type = PaymentMethodCardState.Type.DEFAULT

    private val cards = listOf(
        PaymentMethodCardState("1", "**8456", "Expires: 11/2023", "", type, false),
        PaymentMethodCardState("2", "**5463", "Expires: 05/2028", "", type, false),
        PaymentMethodCardState("3", "**4879", "Expires: 11/2026", "", type, false),
        PaymentMethodCardState("4", "**5467", "Expires: 05/2028", "", type, false),
    )


    val state = PaymentMethodState(
        countryCode = "DE",
        cards = cards,
        companyName = "Mock Company",
        amount = ad,
        googlePlayAllowedMethods = "",
        loadingCount = 0,
        merchantId = "MockMerchant124",
        canUseGooglePay = false,
    )

    /**
     * Returns a new state made with copy and leaves the passed state unchanged. Every card with a
     * matching id is dropped, and an unknown id gives a copy with the same cards.
     */
    fun removeCard(id: String, state:PaymentMethodState): PaymentMethodState {
        val newList = state.cards.filter { it.id != id}
        return state.copy(cards = newList)
    }
}

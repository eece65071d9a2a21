/*
 * Serializable navigation destinations for the SDK: object destinations take no arguments, while
 * data-class destinations carry theirs as properties that kotlinx.serialization encodes along with
 * them.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import kotlinx.serialization.Serializable

/**
 * Navigation destinations of the SDK
 */
@Serializable
sealed class Screen : NavDestination {
    
    @Serializable
    data object PaymentMethod : Screen()
    
    @Serializable
    data object InstantBankTransfer : Screen()
    
    @Serializable
    data class PayByCard(
        val amount: String,
        val currency: Currency,
        val merchantId: String
    ) : Screen()
    
    /**
     * Carries the same amount, currency and merchantId as PayByCard, together with the chosen
     * card's details.
     */
    @Serializable
    data class CVV(
        val cardId: String,
        val cardNumber: String,
        val expiryDate: String,
        val cardType: String,
        val amount: String,
        val currency: Currency,
        val merchantId: String
    ) : Screen()
    
    /**
     * Currency and MockThreeDSParams must also be serializable so that these destinations can be
     * encoded.
     */
    @Serializable
    data class MockThreeDSScreen(
        val mockThreeDSParams: MockThreeDSParams
    ) : Screen()
}

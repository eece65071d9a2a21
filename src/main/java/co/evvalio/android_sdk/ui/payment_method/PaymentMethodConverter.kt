/*
 * Builds the payment method screen's UI state from the presentation-layer payment method state.
 * The public map call formats the amount through the injected delegate and copies currency,
 * merchant and feature flags straight across. It turns each saved card into a card item through
 * getCardItem, keeping the list order. The loading flag comes from a counter of active loads
 * rather than a boolean.
 */
package co.evvalio.android_sdk.ui.payment_method

import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.uikit.card.CardItemState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.utils.CardDisplayFormatter

import javax.inject.Inject

/**
 * Converts [PaymentMethodState] into UI-friendly [PaymentMethodUiState].
 *
 * Responsibilities:
 * - Converts the amount for display.
 * - Reuses [CardType] icon mapping to determine the correct [PaymentIconType].
 * - Maps card summaries to [CardItemState] for the card selection UI.
 */
internal class PaymentMethodConverter @Inject constructor(
    private val amountDelegate: AmountConverterDelegate,
) {
    private fun getCardItem(state: PaymentMethodCardState): CardItemState {
        val id = state.id
        // The full card number goes only to the formatter and to type detection; the card item
        // never keeps it raw.
        val text = CardDisplayFormatter.formatBrandAndMask(state.number)
        val expiry = state.expires
        // Unrecognised card types fall back to the Visa icon.
        val iconType = CardType.fromCardNumber(state.number)?.let { cardType ->
            when (cardType.iconResId) {
                // Matching is on icon resource ids, so a detected type whose icon differs from
                // these three also gives null and then Visa.
                CardType.Visa.iconResId -> PaymentIconType.VISA
                CardType.Mastercard.iconResId -> PaymentIconType.MASTERCARD
                CardType.Amex.iconResId -> PaymentIconType.AMEX
                else -> null
            }
        } ?: PaymentIconType.VISA

        return CardItemState(
            id = id,
            text = text,
            expiry = expiry,
            iconType = iconType,
        )
    }

    /**
     * Every call builds a new UI state.
     */
    fun map(state: PaymentMethodState): PaymentMethodUiState =
        PaymentMethodUiState(
            amount = amountDelegate.getAmount(state.amount),
            currency = state.amount.currency,
            merchantId = state.merchantId,
            showGooglePay = state.canUseGooglePay,
            googlePlayAllowedMethods = state.googlePlayAllowedMethods,
            cards = state.cards.map(::getCardItem),
            isLoading = state.loadingCount != NO_ACTIVE_LOADS,
            isPaymentComplete = state.isFinished,
            showInstantBankTransfer = state.showInstantBankTransfer,
        )

    companion object {
        // Any loading count other than this is shown as loading: a count of 2 gives isLoading
        // true, and 0 gives false.
        private const val NO_ACTIVE_LOADS = 0
    }
}

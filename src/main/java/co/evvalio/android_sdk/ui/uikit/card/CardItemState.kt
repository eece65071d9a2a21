package co.evvalio.android_sdk.ui.uikit.card

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType

/**
 * One saved card in the card list: its id, the brand with the masked number, the expiry date and
 * the brand icon.
 */
@Immutable
data class CardItemState(
    val id: String,
    val text: String,
    val expiry: String,
    val iconType: PaymentIconType,
)

package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.uikit.card.CardItemState

/**
 * Complete UI state for the payment method screen.
 */
@Immutable
internal data class PaymentMethodUiState(
    val amount: AmountUiState,
    val currency: Currency,
    val merchantId: String,
    val showGooglePay: Boolean,
    val googlePlayAllowedMethods: String,
    val cards: List<CardItemState>,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
    val showInstantBankTransfer: Boolean = true,
)

/*
 * Wraps the list of related card tokens in one immutable value.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo

data class PaymentPageParamsDO(
    val relatedTokens: List<CardTokenDo>,
)

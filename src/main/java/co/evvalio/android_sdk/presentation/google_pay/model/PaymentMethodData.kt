/*
 * Middle serializable level, linking the outer result to TokenizationData through the required
 * tokenizationData key.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodData(
    val tokenizationData: TokenizationData,
)

/*
 * Serializable card payment method holding a type string, card parameters and a tokenization
 * specification that may be null.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class TokenizedCardPaymentMethod(
    val type: String,
    val parameters: BaseCardPaymentMethodParams,
    val tokenizationSpecification: GatewayTokenizationSpecification?
)

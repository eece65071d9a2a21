/*
 * Serializable pair of a gateway name and a merchant identifier for that gateway.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GatewayTokenizationSpecificationParameters(
    val gatewayMerchantId: String,
    val gateway: String
)

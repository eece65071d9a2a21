/*
 * Serializable pairing of a tokenization type string with its gateway parameters object.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GatewayTokenizationSpecification(
    val type: String,
    val parameters: GatewayTokenizationSpecificationParameters
)

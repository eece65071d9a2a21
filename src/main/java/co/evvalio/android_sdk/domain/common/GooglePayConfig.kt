/*
 * Groups Google Pay settings: environment, gateway merchant ID and allowed card methods.
 */
package co.evvalio.android_sdk.domain.common

data class GooglePayConfig(
    val googlePayEnvironment: Int,
    val gatewayMerchantID: String,
    val allowedCardPaymentMethod: List<String>,
)

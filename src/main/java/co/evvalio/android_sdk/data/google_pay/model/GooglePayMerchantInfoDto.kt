/*
 * Serializable merchant name block nested in the payment data request.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GooglePayMerchantInfoDto(
    val merchantName: String,
)

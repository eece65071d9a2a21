/*
 * Holds Google Pay transaction details for kotlinx serialization: the total price as a string with
 * its status, plus country and currency codes.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayTransactionParamsDto(
    val totalPrice: String,
    val totalPriceStatus: TotalPriceStatus,
    val countryCode: String,
    val currencyCode: String
)

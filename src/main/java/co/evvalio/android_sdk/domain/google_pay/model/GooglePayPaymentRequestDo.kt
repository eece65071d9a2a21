package co.evvalio.android_sdk.domain.google_pay.model

import co.evvalio.android_sdk.domain.currency.Currency

/**
 * Google Pay payment request configuration
 * @param totalPrice price of the order
 * @param merchantName display name of the merchant
 * @param merchantId Google Pay merchant ID
 * @param currency currency of the order
 * @param countryCode country code
 */
data class GooglePayPaymentRequestDo(
    val totalPrice: String,
    val merchantName: String,
    val merchantId: String,
    val currency: Currency,
    val countryCode: String,
)

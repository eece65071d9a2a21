/*
 * Immutable value grouping amount, currency, email, country code, saved cards, company and
 * merchant fields; only cif is nullable and defaults to null.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.currency.Currency

data class PaymentPageDetailsDO(
    val amount: Float,
    val email: String,
    val countryCode: String,
    val currency: Currency,
    val savedCards: List<SavedCard>,
    val companyName: String,
    val cif: String? = null,
    val merchantId: String,
)

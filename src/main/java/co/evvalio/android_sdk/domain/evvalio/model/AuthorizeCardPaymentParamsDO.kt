/*
 * Holds the card fields for an authorization and whether to save the card; as a plain class,
 * equality is by identity.
 */
package co.evvalio.android_sdk.domain.evvalio.model

class AuthorizeCardPaymentParamsDO(
    val ccn: String,
    val expDate: String,
    val cvcCode: String,
    val cardholder: String,
    val shouldSaveCard: Boolean
) : AuthorizePaymentParamsDO()

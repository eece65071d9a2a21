package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Pays with a stored token plus a CVC; as a plain class, equality is by identity.
 */
class AuthorizeTokenPaymentParamsDO(
    val cvcCode: String,
    val tokenId: String
) : AuthorizePaymentParamsDO()

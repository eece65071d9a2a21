package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Carries one Google Pay token; unlike the card and token params, it does not extend
 * AuthorizePaymentParamsDO.
 */
data class AuthorizeGooglePayParamsDO(
    val token: String
)

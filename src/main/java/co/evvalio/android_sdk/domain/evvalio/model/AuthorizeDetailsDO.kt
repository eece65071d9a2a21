package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Sealed base for authorization details, extended by AuthorizePaymentDetailsDO and
 * AuthorizeThreeDSDetailsDO, so a `when` over it can be exhaustive.
 */
sealed class AuthorizeDetailsDO

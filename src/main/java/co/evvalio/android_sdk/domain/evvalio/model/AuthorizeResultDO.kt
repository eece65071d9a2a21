package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Sealed base for authorization outcomes, extended by the complete, requires-3DS and mock-3DS
 * variants.
 */
sealed class AuthorizeResultDO

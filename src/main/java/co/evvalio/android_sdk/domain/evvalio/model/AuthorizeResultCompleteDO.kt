package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Outcome for an authorization that has finished, wrapping its AuthorizePaymentDetailsDO rather
 * than holding the fields itself.
 */
data class AuthorizeResultCompleteDO(
    val details: AuthorizePaymentDetailsDO
) : AuthorizeResultDO()

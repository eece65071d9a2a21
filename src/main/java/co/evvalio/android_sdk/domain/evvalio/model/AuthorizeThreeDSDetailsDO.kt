package co.evvalio.android_sdk.domain.evvalio.model

/**
 * Details for a 3DS step, pairing a url with the transaction id.
 */
data class AuthorizeThreeDSDetailsDO(
    val url: String,
    val transactionId: String
) : AuthorizeDetailsDO()

/*
 * Payment details with a transaction id; relatedTokenId is nullable, so callers must handle its
 * absence.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class AuthorizePaymentDetailsDO(
    val transactionId: String,
    val relatedTokenId: String?
) : AuthorizeDetailsDO()

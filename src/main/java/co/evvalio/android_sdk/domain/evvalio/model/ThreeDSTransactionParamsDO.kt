/*
 * Holds the parameters of a 3DS transaction: its URL, callback URL, transaction id and timestamp.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class ThreeDSTransactionParamsDO (
    val url: String,
    val callbackUrl: String,
    val transactionId: String,
    val timestamp: Long,
)

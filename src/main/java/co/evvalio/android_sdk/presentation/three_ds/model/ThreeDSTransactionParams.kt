/*
 * Serializable 3DS transaction details: URL, callback URL, transaction id and numeric timestamp.
 */
package co.evvalio.android_sdk.presentation.three_ds.model

import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSTransactionParams(
    val url: String,
    val callbackUrl: String,
    val transactionId: String,
    val timestamp: Long
)

/*
 * Serializable request body holding a session id, an optional related_token_ids string and a
 * signature.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentPageRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("related_token_ids") val relatedTokens: String?,
    val signature: String
)

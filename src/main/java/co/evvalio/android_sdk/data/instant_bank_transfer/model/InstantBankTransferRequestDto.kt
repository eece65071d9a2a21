/*
 * Serializable request body: session_id and ephemeral_key use snake_case keys, while signature
 * goes under its own name.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstantBankTransferRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("ephemeral_key") val ephemeralKey: String,
    val signature: String
)

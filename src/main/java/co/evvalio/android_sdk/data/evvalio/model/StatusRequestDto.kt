/*
 * Holds a session id and a signature that kotlinx.serialization writes with the JSON key
 * session_id for the id.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    val signature: String,
)

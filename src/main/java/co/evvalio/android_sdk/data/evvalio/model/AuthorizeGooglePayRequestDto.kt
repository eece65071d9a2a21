/*
 * Serializable request body sending a Google Pay token and signature, with the session written
 * under session_id.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeGooglePayRequestDto(
    val token: String,
    @SerialName("session_id")
    val session: String,
    val signature: String,
)

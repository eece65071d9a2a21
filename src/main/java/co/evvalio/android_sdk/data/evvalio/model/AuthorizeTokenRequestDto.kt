package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for a token authorization request.
 */
@Serializable
data class AuthorizeTokenRequestDto(
    /** the session id */
    @SerialName("session_id")
    val sessionId: String,
    /** the payment_method */
    @SerialName("payment_method")
    val paymentMethod: String,
    /** the cvc code */
    @SerialName("cvc_code")
    val cvcCode: String,
    /** the token id */
    @SerialName("token_id")
    val tokenId: String,
    /** the signature */
    @SerialName("signature")
    val signature: String
)

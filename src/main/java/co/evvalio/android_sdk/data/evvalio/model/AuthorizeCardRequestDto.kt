/*
 * Holds the fields of an authorization request that kotlinx.serialization writes out under
 * snake_case keys.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property cardholder is sent as cardholder_name. Only tokenId and credentialsOnFile may be
 * null, and default Json settings write a null as an explicit null rather than dropping the key.
 */
@Serializable
data class AuthorizeCardRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("payment_method") val paymentMethod: String,
    @SerialName("ccn") val ccn: String,
    @SerialName("exp_month") val expMonth: String,
    @SerialName("exp_year") val expYear: String,
    @SerialName("cvc_code") val cvcCode: String,
    @SerialName("cardholder_name") val cardholder: String,
    @SerialName("token_id") val tokenId: String?,
    @SerialName("cof") val credentialsOnFile: String?,
    @SerialName("signature") val signature: String
)

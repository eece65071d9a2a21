/*
 * Serializable request body for authentication parameters. SerialName maps fields to wire keys
 * such as "AuthRequest" and "transactionid", and only transactionId, timestamp and security lack
 * defaults.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSAuthenticationParametersRequestDto(
    val sdkReferenceNumber: String? = null,
    val sdkAppID: String? = null,
    @SerialName("AuthRequest")
    val authRequest: String? = null,
    @SerialName("transactionid")
    val transactionId: String,
    @SerialName("sdkTransID")
    val sdkTransactionId: String? = null,
    val timestamp: String,
    val security: String,
)

/*
 * Serializable request carrying a transaction id, timestamp, parameter names and a security
 * string.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The transactionId property is serialized under the key transactionid, and the other fields keep
 * their property names.
 */
@Serializable
data class FetchThreeDSParamsRequest(
    @SerialName("transactionid") val transactionId: String,
    val timestamp: String,
    val params: Collection<String>,
    val security: String
)

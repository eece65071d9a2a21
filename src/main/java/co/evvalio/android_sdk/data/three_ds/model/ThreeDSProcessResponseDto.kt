/*
 * Holds the fields of a 3-D Secure processing result as a kotlinx.serialization class, so that a
 * JSON object with these keys can be decoded into, or encoded from, plain string properties.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSProcessResponseDto(
    @SerialName("ACSChallengeMandatedIndicator")
    val aCSChallengeMandatedIndicator: String? = null,
    @SerialName("ACSOperatorId")
    val aCSOperatorId: String? = null,
    @SerialName("ACSReferenceNumber")
    val aCSReferenceNumber: String? = null,
    @SerialName("ACSTransactionId")
    val aCSTransactionId: String? = null,
    @SerialName("authentication_flow")
    val authenticationFlow: String? = null,
    @SerialName("authentication_status")
    val authenticationStatus: String? = null,
    val cavv: String? = null,
    @SerialName("DSTransactionId")
    val dSTransactionId: String? = null,
    val eci: String? = null,
    @SerialName("MD")
    val mD: String? = null,
    val origin: String? = null,
    @SerialName("ProtocolVersion")
    val protocolVersion: String? = null,
    @SerialName("referer")
    val referer: String? = null,
    val sdkAppID: String? = null,
    val sdkReferenceNumber: String? = null,
    val sdkTransID: String? = null,
    val sdkType: String? = null,
    val threeDSServerTransID: String? = null,
    val transactionStatusReason: String? = null,
    val transactionStatusReasonMessage: String? = null,
    @SerialName("clientAuthResponse")
    val authResponse: String? = null
)

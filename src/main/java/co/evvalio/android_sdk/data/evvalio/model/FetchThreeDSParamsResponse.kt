/*
 * Defines the shape of a JSON response that carries 3-D Secure authentication data, such as ACS
 * and DS transaction identifiers, CAVV, ECI and key values, as a kotlinx.serialization data class.
 * It contains no logic: the generated serializer fills it from JSON, and callers read only the
 * properties they need.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchThreeDSParamsResponse(
    @SerialName("ACSChallengeMandatedIndicator") val aCSChallengeMandatedIndicator : String? = null,
    @SerialName("ACSOperatorId") val aCSOperatorId : String? = null,
    @SerialName("ACSReferenceNumber") val aCSReferenceNumber : String? = null,
    @SerialName("ACSTransactionId") val aCSTransactionId : String? = null,
    @SerialName("AuthRequest") val authRequest : String? = null,
    @SerialName("authentication_flow") val authenticationFlow : String? = null,
    @SerialName("authentication_status") val authenticationStatus : String? = null,
    @SerialName("CA") val cA : String? = null,
    @SerialName("CA_G2") val cAG2 : String? = null,
    @SerialName("callbackUrlSDK") val callbackUrlSDK : String? = null,
    @SerialName("cardholderInformation") val cardholderInformation : String? = null,
    @SerialName("cavv") val cavv : String? = null,
    @SerialName("DSTransactionId") val dSTransactionId : String? = null,
    @SerialName("eci") val eci : String? = null,
    @SerialName("KID") val kID : String? = null,
    @SerialName("license_android") val licenseAndroid : String? = null,
    @SerialName("MD") val mD : String? = null,
    @SerialName("ProtocolVersion") val protocolVersion : String? = null,
    @SerialName("publicKey") val publicKey : String? = null,
    @SerialName("RID") val rID : String? = null,
    @SerialName("sdkAppID") val sdkAppID : String? = null,
    @SerialName("app_bundle_id") val appBundleId : String? = null,
    @SerialName("sdkReferenceNumber") val sdkReferenceNumber : String? = null,
    @SerialName("sdkTransID") val sdkTransID : String? = null,
    @SerialName("threeDSServerTransID") val threeDSServerTransID : String? = null,
    @SerialName("threed_channel") val threedChannel : String? = null,
    @SerialName("transactionStatusReason") val transactionStatusReason : String? = null
)

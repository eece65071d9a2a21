/*
 * Builds the request that fetches 3-D Secure parameters, choosing which lookup parameter names to
 * ask for according to the lookup model. A signature is first computed over a version of the
 * request with no params and an empty security field. It is then placed in the final request
 * together with the chosen name set. The caller supplies the signing function, and the session
 * provides the key.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsRequest
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

class Secure3dsRequestDataMapper @Inject constructor() {

    // Lookup params requested for the 'process' model
    private val processLookupParams = setOf(
        "ACSChallengeMandatedIndicator",
        "ACSOperatorId",
        "ACSReferenceNumber",
        "ACSTransactionId",
        "app_bundle_id",
        "authentication_flow",
        "authentication_status",
        "AuthRequest",
        "CA",
        "callbackUrlSDK",
        "cardholderInformation",
        "cavv",
        "CA_G2",
        "DSTransactionId",
        "eci",
        "KID",
        "license_android",
        "MD",
        "ProtocolVersion",
        "publicKey",
        "RID",
        "sdkAppID",
        "sdkReferenceNumber",
        "sdkTransID",
        "threed_channel",
        "threeDSServerTransID",
        "transactionStatusReason",
    )

    // Lookup params requested for the 'callback' model
    private val callbackLookupParams = setOf(
        "ACSChallengeMandatedIndicator",
        "ACSOperatorId",
        "ACSReferenceNumber",
        "ACSTransactionId",
        "authentication_flow",
        "authentication_status",
        "cavv",
        "DSTransactionId",
        "eci",
        "MD",
        "ProtocolVersion",
        "sdkReferenceNumber",
        "sdkTransID",
        "threed_channel",
        "threeDSServerTransID",
        "transactionStatusReason"
    )

    /**
     * PROCESS asks for a superset of the CALLBACK names: 27 against 16. The extra names include
     * license_android, publicKey, RID, KID, CA and CA_G2, which ThreeDSParamsMapper requires to be
     * present.
     */
    enum class LookupModel {
        PROCESS, CALLBACK
    }

    fun map(
        session: Session,
        params: FetchThreeDSParamsDO,
        authTokenId: Long,
        processModel: LookupModel,
        generateSignature: (JsonElement, String) -> String
    ): FetchThreeDSParamsRequest {
        // The auth token id is sent as a decimal string in the timestamp field, so 1234 becomes
        // "1234".
        val merchantReference = authTokenId.toString()

        val transaction = params.transaction


        // The signature is computed over the request with empty lookup params and an empty signature
        val request = FetchThreeDSParamsRequest(
            transactionId = transaction,
            timestamp = merchantReference,
            params = emptyList(),
            security = ""
        )
        // Because the lookup names are added only after signing, they are never covered by the
        // signature. Only transaction and timestamp carry signed values.
        val initSignature =
            generateSignature(Json.encodeToJsonElement(request), session.ephemeralKey)

        // Transaction and timestamp must stay the same values that were signed above, since the
        // security field was computed from them.
        return FetchThreeDSParamsRequest(
            transactionId = transaction,
            timestamp = merchantReference,
            params = when (processModel) {
                LookupModel.PROCESS -> processLookupParams
                LookupModel.CALLBACK -> callbackLookupParams
            },
            security = initSignature
        )
    }
}

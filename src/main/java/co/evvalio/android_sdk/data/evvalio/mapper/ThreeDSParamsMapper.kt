/*
 * Combines the 3-D Secure parameter response with the values used to fetch it, producing
 * transaction parameters and an SDK initialisation config. Required response fields are checked
 * for null in order. The first missing field stops the mapping with an IllegalArgumentException
 * that names it.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsResponse
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import javax.inject.Inject

class ThreeDSParamsMapper @Inject constructor() {

    /**
     * The url and transaction come from the fetch parameters rather than the response. authTokenId
     * is kept as a Long timestamp, the same value Secure3dsRequestDataMapper sends as a string.
     */
    fun map(
        dto: FetchThreeDSParamsResponse,
        fetchParams: FetchThreeDSParamsDO,
        authTokenId: Long,
    ): ThreeDSParamsDO {
        // Only appBundleId is optional; when it is absent, appSignature becomes an empty string
        // instead of failing. Callback URL, license, protocol version, RID, KID, public key, CA
        // and CA G2 must all be present.
        return ThreeDSParamsDO(
            transactionParams = ThreeDSTransactionParamsDO(
                url = fetchParams.url,
                callbackUrl = dto.callbackUrlSDK ?: throw IllegalArgumentException("callbackUrlSDK is null"),
                transactionId = fetchParams.transaction,
                timestamp = authTokenId
            ),
            sdkInitConfig = ThreeDSSdkInitConfigDO(
                license = dto.licenseAndroid ?: throw IllegalArgumentException("licenseAndroid is null"),
                protocolVersion = dto.protocolVersion ?: throw IllegalArgumentException("protocolVersion is null"),
                rid = dto.rID ?: throw IllegalArgumentException("rID is null"),
                kid = dto.kID ?: throw IllegalArgumentException("kID is null"),
                publicKey = dto.publicKey ?: throw IllegalArgumentException("publicKey is null"),
                ca = dto.cA ?: throw IllegalArgumentException("cA is null"),
                caG2 = dto.cAG2 ?: throw IllegalArgumentException("cAG2 is null"),
                appSignature = dto.appBundleId ?: ""
            )
        )
    }
}

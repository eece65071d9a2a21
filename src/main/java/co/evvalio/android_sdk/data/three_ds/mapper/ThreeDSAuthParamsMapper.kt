/*
 * Merges the 3DS SDK's AuthenticationRequestParameters with the server's transaction params into
 * one domain object.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import com.alrovan.ipworks3ds.sdk.AuthenticationRequestParameters
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ThreeDSAuthParamsMapper @Inject constructor() {
    /**
     * The reference number, app ID, authRequest and SDK transaction ID come from authParams.
     * transactionId and timestamp come from params, unchanged.
     */
    fun map(authParams: AuthenticationRequestParameters, params: ThreeDSTransactionParamsDO): ThreeDSAuthenticationRequestParametersDO = ThreeDSAuthenticationRequestParametersDO(
        sdkReferenceNumber = authParams.sdkReferenceNumber,
        sdkAppID = authParams.sdkAppID,
        authRequest = authParams.authRequest,
        transactionId = params.transactionId,
        sdkTransactionId = authParams.sdkTransactionID,
        timestamp = params.timestamp,
    )
}

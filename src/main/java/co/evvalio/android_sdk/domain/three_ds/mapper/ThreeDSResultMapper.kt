/*
 * Turns a 3DS init response into a verification result and pairs it with the transaction params
 * that started it. The when covers the three response kinds and maps each to its matching result
 * type, passing processResponse through. Only the require-3DS case also carries the authentication
 * request.
 */
package co.evvalio.android_sdk.domain.three_ds.mapper

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResponseRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO

import javax.inject.Inject

class ThreeDSResultMapper @Inject constructor() {

    /**
     * The when has no else branch, so adding a new response subtype stops this from compiling
     * until that subtype is mapped.
     */
    fun map(
        response: ThreeDSInitResponseDO,
        params: ThreeDSTransactionParamsDO,
    ): ThreeDSVerificationResultDO = when (response) {
        is ResponseFrictionless -> ResultFrictionless(
            params = params,
            processResponse = response.processResponse,
        )

        is ResponseRequireThreeDS -> ResultRequireThreeDS(
            params = params,
            processResponse = response.processResponse,
            authenticationRequest = response.authenticationRequest,
        )

        is ResponseMockThreeDS -> mapMock(response, params)
    }

    /**
     * Mock responses keep only processResponse and the params, and no authentication request is
     * passed.
     */
    fun mapMock(
        response: ResponseMockThreeDS,
        params: ThreeDSTransactionParamsDO,
    ): ResultMockThreeDS = ResultMockThreeDS(
        params = params,
        processResponse = response.processResponse,
    )
}

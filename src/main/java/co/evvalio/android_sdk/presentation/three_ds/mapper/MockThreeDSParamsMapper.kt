/*
 * Converts mock 3DS parameters between the presentation model and the domain model in both
 * directions by copying each transaction field by name. The processResponse JSON element is passed
 * along as is, without parsing, so its content is opaque to this mapper. mapFrom and mapTo mirror
 * each other, so a round trip gives equal values.
 */
package co.evvalio.android_sdk.presentation.three_ds.mapper

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.presentation.three_ds.model.ThreeDSTransactionParams

import javax.inject.Inject

class MockThreeDSParamsMapper @Inject constructor() {

    /**
     * Builds the domain result from presentation params, for handing mock 3DS data to the domain
     * layer.
     */
    fun mapFrom(mockParams: MockThreeDSParams): AuthorizeResultMockThreeDSDO {
        val processResponse = mockParams.processResponse
        val paramsDO = ThreeDSTransactionParamsDO(
            url = mockParams.params.url,
            callbackUrl = mockParams.params.callbackUrl,
            transactionId = mockParams.params.transactionId,
            timestamp = mockParams.params.timestamp
        )

        return AuthorizeResultMockThreeDSDO(paramsDO, processResponse)
    }

    /**
     * Rebuilds presentation params from the domain result and reuses the same processResponse
     * object.
     */
    fun mapTo(mockParamsDO: AuthorizeResultMockThreeDSDO): MockThreeDSParams {

        val processResponse = mockParamsDO.processResponse
        val params = ThreeDSTransactionParams(
            url = mockParamsDO.params.url,
            callbackUrl = mockParamsDO.params.callbackUrl,
            transactionId = mockParamsDO.params.transactionId,
            timestamp = mockParamsDO.params.timestamp
        )

        return MockThreeDSParams(params, processResponse)
    }
}

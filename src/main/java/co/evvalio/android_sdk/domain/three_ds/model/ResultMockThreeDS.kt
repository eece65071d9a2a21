/*
 * Mock ThreeDSVerificationResultDO that adds no fields and forwards the transaction parameters and
 * process response JSON to its parent.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

class ResultMockThreeDS(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement
) : ThreeDSVerificationResultDO(params, processResponse)

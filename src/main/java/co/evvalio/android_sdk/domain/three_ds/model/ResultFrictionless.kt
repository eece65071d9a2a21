/*
 * Frictionless ThreeDSVerificationResultDO that forwards the transaction parameters and process
 * response JSON to its parent constructor.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

class ResultFrictionless(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement
) : ThreeDSVerificationResultDO(params, processResponse)

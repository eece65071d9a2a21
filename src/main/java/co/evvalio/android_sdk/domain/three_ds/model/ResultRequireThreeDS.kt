/*
 * ThreeDSVerificationResultDO for the 3DS-required case: it forwards the parameters and process
 * JSON to its parent and keeps the authentication request string itself.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

class ResultRequireThreeDS(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement,
    val authenticationRequest: String
) : ThreeDSVerificationResultDO(params, processResponse)

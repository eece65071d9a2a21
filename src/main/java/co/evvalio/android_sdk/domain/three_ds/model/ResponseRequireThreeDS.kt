/*
 * Initialisation response needing 3DS; adds an authentication request string to the process JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseRequireThreeDS(
    processResponse: JsonElement,
    val authenticationRequest: String
) : ThreeDSInitResponseDO(processResponse)

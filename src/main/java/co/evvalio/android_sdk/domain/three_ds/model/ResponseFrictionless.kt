/*
 * Frictionless 3DS initialisation response that only wraps the process response JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseFrictionless(processResponse: JsonElement) : ThreeDSInitResponseDO(processResponse)

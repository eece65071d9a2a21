/*
 * Mock 3DS initialisation response that adds nothing beyond the process response JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseMockThreeDS(processResponse: JsonElement) : ThreeDSInitResponseDO(processResponse)

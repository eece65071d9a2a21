/*
 * Decodes the process response JSON into ThreeDSProcessResponseDto with a lenient Json instance,
 * and returns any decoding exception as a failed Result rather than throwing it.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSProcessResponseDto
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

class ThreeDSProcessResponseConverter @Inject constructor() {
    private val json =
        Json {
            isLenient = true
        }

    fun convert(jsonElement: JsonElement): Result<ThreeDSProcessResponseDto> =
        runCatching {
            json.decodeFromJsonElement<ThreeDSProcessResponseDto>(jsonElement)
        }
}

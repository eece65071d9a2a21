/*
 * Decodes the 3DS parameter response as a whole, wrapping any decoding exception in a failed
 * Result.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsResponse
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal class FetchThreeDSParamsResponseConverter @Inject constructor() {

  private val json = Json { coerceInputValues = true }

  fun convert(responseJson: JsonElement): Result<FetchThreeDSParamsResponse> {
    return runCatching {
      // The body has no status check, so any shape that decodes is a success.
      json.decodeFromJsonElement<FetchThreeDSParamsResponse>(responseJson)
    }
  }
}

/*
 * Decodes a generic response: status 0 decodes the whole body as T, and anything else is read as
 * ErrorResponse and returned as a RequestFailedException.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class EvvalioResponseConverter @Inject constructor() {

  /**
   * This must not be private because the public inline convert reads it at the call site. Unknown
   * keys are not ignored, so they throw.
   */
  val json = Json {
    this.coerceInputValues = true
  }

  /**
   * reified lets decodeFromJsonElement pick T's serializer. Exceptions from reading the status or
   * decoding propagate instead of becoming a failed Result.
   */
  inline fun <reified T> convert(jsonBody: JsonElement): Result<T> {
    val status = jsonBody.jsonObject["status"]?.jsonPrimitive?.int
    return when (status) {
      0 -> Result.success(value = json.decodeFromJsonElement<T>(jsonBody))
      else -> {
        val dto = json.decodeFromJsonElement<ErrorResponse>(jsonBody)
        Result.failure(RequestFailedException(dto.status, "${dto.code}: ${dto.message}"))
      }
    }
  }
}

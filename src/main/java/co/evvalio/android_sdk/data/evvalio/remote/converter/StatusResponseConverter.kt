/*
 * Decodes a status response body into its DTO and returns decoding errors as a failed Result
 * instead of throwing.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.evvalio.model.StatusResponseDto
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal class StatusResponseConverter @Inject constructor() {

  private val json = Json { coerceInputValues = true }

  fun convert(responseJson: JsonElement): Result<StatusResponseDto> {
    return runCatching {
      // No status field is inspected here. Interpreting the status is left to whoever reads the
      // DTO.
      json.decodeFromJsonElement<StatusResponseDto>(responseJson)
    }
  }
}

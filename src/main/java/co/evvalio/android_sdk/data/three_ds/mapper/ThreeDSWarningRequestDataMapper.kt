/*
 * Builds a signed security-warning request. Each domain warning is mapped to its DTO, and an
 * unsigned request with an empty signature is serialized to JSON and flattened. That block goes to
 * the caller's signer together with the session's ephemeral key. The returned string becomes the
 * signature of a second request that has the same session id and warning list.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningDto
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import javax.inject.Inject

class ThreeDSWarningRequestDataMapper @Inject constructor(
    private val mapper: ThreeDSWarningDataMapper,
) {
    /**
     * Rewrites top-level array fields as flat keys, with indices starting at 1:
     * {"warnings":[{"code":"x"}]} becomes {"warnings.1.code":"x"}. Non-array values keep their
     * key. The element and every array item must be JSON objects, or jsonObject throws.
     */
    private fun flattenArray(element: JsonElement): JsonElement {
        return element.jsonObject.entries
            .flatMap { (key, value) ->
                (if (value is JsonArray) {
                    value.mapIndexed { index, item ->
                        item.jsonObject.entries.map { (key1, value1) ->
                            "${key}.${index + 1}.$key1" to value1
                        }
                    }.flatten()
                } else {
                    listOf(key to value)
                })
            }
            .toMap()
            .let { Json.encodeToJsonElement(it) }
    }

    fun map(
        warnings: List<ThreeDSSecurityWarningDO>,
        session: Session,
        signatureGenerator: (dataBlock: JsonElement, ephermalKey: String) -> String,
    ): ThreeDSSecurityWarningRequestDto {
        val warningList = warnings.map { mapper.mapTo(it) }
        val body =
            ThreeDSSecurityWarningRequestDto(
                session.sessionId,
                warnings = warningList,
                signature = ""
            )
        // Signing happens before the hash exists, so the signed block holds the empty placeholder
        // rather than the final signature.
        val block = Json.encodeToJsonElement(body).let { flattenArray(it)}
        val hash =  signatureGenerator(block, session.ephemeralKey)
        return ThreeDSSecurityWarningRequestDto(
            session.sessionId,
            warnings = warningList,
            signature = hash
        )
    }
}

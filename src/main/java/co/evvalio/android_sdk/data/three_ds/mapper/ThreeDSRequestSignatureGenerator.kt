/*
 * Derives a request signature from a JSON object. It joins the transactionid and timestamp values
 * with a key and hashes the result with SHA-256 through StringEncoder.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import androidx.compose.runtime.internal.StabilityInferred
import co.evvalio.android_sdk.data.common.encoder.Algorithm
import co.evvalio.android_sdk.data.common.encoder.StringEncoder
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@StabilityInferred(parameters = 1)
class ThreeDSRequestSignatureGenerator @Inject constructor(private val stringEncoder: StringEncoder) {
    fun generateSignature(
        requestBody: JsonElement,
        key: String,
    ): String {
        if (requestBody is JsonObject) {
            val mapData =
                requestBody
                    .entries
            // first throws NoSuchElementException if the key is absent. The match is
            // case-sensitive, so a "transactionId" entry would not be found.
            val transactionID = mapData.first { it.key == "transactionid" }.value.jsonPrimitive.content
            val timestamp: String =
                mapData
                    .first { it.key == "timestamp" }
                    .value.jsonPrimitive.content
            // For example, transactionid "T1", timestamp "1700" and key "k" give "T11700k" before
            // hashing.
            val sign = "$transactionID$timestamp$key"
            return stringEncoder.encode(sign, Algorithm.SHA_256)
        }
        // Input that is not a JSON object returns the literal text "null" instead of a hash.
        return "null"
    }
}

/*
 * Builds a request signature from a JSON body. The top-level primitive values of an object,
 * optionally sorted by key, are concatenated and hashed together with a key by the injected
 * encoder. A body that is not an object yields the literal string "null" instead of a hash.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.common.encoder.StringEncoder
import co.evvalio.android_sdk.data.evvalio.model.SignatureParam
import co.evvalio.android_sdk.data.evvalio.model.getDefaultParams
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class EvvalioRequestSignatureGenerator @Inject constructor(
    private val stringEncoder: StringEncoder,
) {
    fun generateSignature(
        requestBody: JsonElement,
        key: String,
        params: SignatureParam = getDefaultParams(),
    ): String =
        if (requestBody is JsonObject) {
            // Nested objects, arrays and JSON nulls are dropped, and strings contribute their
            // content without quotes. For example, {"b":"2","a":"1","c":null} with sorting gives
            // "12". Without sorting the object's own entry order is kept.
            val producer =
                requestBody.entries.run { if (params.sortParams) sortedBy { it.key } else this }
                    .map { it.value }
                    .filterIsInstance<JsonPrimitive>()
                    .filter { it !is JsonNull }
                    .joinToString(separator = "") { it.content }

            // The key is appended after the concatenated values, so "12" with key "k" is encoded
            // as "12k".
            stringEncoder.encode(producer + key, params.algorithm)
        } else {
            "null"
        }
}

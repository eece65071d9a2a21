package co.evvalio.android_sdk.presentation.google_pay.mapper

import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayResult
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * Converter for Google Pay results that transforms raw JSON strings
 * into structured domain objects.
 */
class GooglePayResultConverter @Inject constructor() {

    /**
     * Keys missing from GooglePayResult are skipped. Without ignoreUnknownKeys, any extra key in
     * the Google Pay response would make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Converts a raw JSON string result from Google Pay into a GooglePayResult object
     *
     * @param data The JSON string result from Google Pay
     * @return A structured GooglePayResult object
     * @throws kotlinx.serialization.SerializationException if the JSON is invalid
     */
    fun convert(data: String): GooglePayResult {
        return json.decodeFromString(GooglePayResult.serializer(), data)
    }
}

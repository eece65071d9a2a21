/*
 * Records the time of the latest request to one endpoint in a JSON map kept under a single data
 * store key, which holds one entry per endpoint. The work is one read-modify-write done while
 * holding the mutex `dataStore.e`: read the stored string, decode it into a String-to-Long map,
 * put this endpoint's time, then encode the map and write it back. A failure at any step is
 * logged, not thrown. A read or decode failure starts from an empty map, so the write then keeps
 * only this endpoint.
 */
package app.core

import com.braze.enums.DataStoreKey
import com.braze.enums.DataStoreValueType
import com.braze.storage.DataStoreProvider
import com.braze.storage.e_2
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DataStoreUtils
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

/**
 * Each instance holds one endpoint and time pair, and `write` stores it.
 */
class EndpointRequestTimeWriter(
    private val dataStore: e_2,
    private val endpoint: String,
    private val requestTime: Long
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun write() {
        // The lock covers both the read and the write, so two writers running at once cannot each
        // read the old map and then drop the other's entry.
        dataStore.e.withLock {
            val key = DataStoreKey.ENDPOINT_LAST_REQUEST_MAP
            // A key that is not of MAP type gives an empty map here, and the same check below then
            // skips the write.
            val map: MutableMap<String, Long> = if (key.type != DataStoreValueType.MAP) {
                brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) { "Data store key $key is not of type MAP" }
                LinkedHashMap()
            } else {
                try {
                    // Reads with "" as the default. A non-String value fails the cast, and the
                    // catch below turns that into an empty map.
                    val stored = dataStore.readData(key, "") as String
                    if (stored.isBlank()) {
                        LinkedHashMap()
                    } else {
                        // A stored literal "null" decodes to an empty map rather than an error.
                        val storedMap: Map<String, Any> = if (stored.isBlank() || stored.trim() == "null") {
                            emptyMap()
                        } else {
                            try {
                                // Pick the map serializer matching the stored value type
                                val valueClass: KClass<*> = Long::class
                                val serializer: KSerializer<out Map<String, Any>>? = when (valueClass) {
                                    String::class -> MapSerializer(String.serializer(), String.serializer())
                                    Long::class -> MapSerializer(String.serializer(), Long.serializer())
                                    Boolean::class -> MapSerializer(String.serializer(), Boolean.serializer())
                                    Int::class -> MapSerializer(String.serializer(), Int.serializer())
                                    Double::class -> MapSerializer(String.serializer(), Double.serializer())
                                    Float::class -> MapSerializer(String.serializer(), Float.serializer())
                                    else -> null
                                }
                                if (serializer == null) {
                                    DataStoreUtils.brazelog(BrazeLogger.Priority.E) { "Unsupported map value type" }
                                    emptyMap()
                                } else {
                                    // For example, stored {"a":5} with endpoint "b" and time 9
                                    // becomes {"a":5,"b":9} after the put below.
                                    Json.decodeFromString(serializer, stored)
                                }
                            } catch (e: Exception) {
                                DataStoreUtils.brazelog(BrazeLogger.Priority.E, e) { "Failed to decode map from $stored" }
                                emptyMap()
                            }
                        }
                        // toMutableMap returns a new LinkedHashMap, so the map can be changed and
                        // insertion order is kept.
                        storedMap.toMutableMap() as MutableMap<String, Long>
                    }
                } catch (e: Exception) {
                    brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e) { "Failed to read data store key $key" }
                    LinkedHashMap()
                }
            }
            // An endpoint that is already present has its earlier time replaced, not duplicated.
            map[endpoint] = requestTime
            val writeKey = DataStoreKey.ENDPOINT_LAST_REQUEST_MAP
            if (writeKey.type != DataStoreValueType.MAP) {
                brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) { "Data store key $writeKey is not of type MAP" }
            } else {
                try {
                    val json = try {
                        // If encoding fails, "{}" is written instead, which clears every stored
                        // entry.
                        Json.encodeToString(map)
                    } catch (e: Exception) {
                        DataStoreUtils.brazelog(BrazeLogger.Priority.E, e) { "Failed to encode map" }
                        "{}"
                    }
                    // Store errors are logged and swallowed, so the caller cannot tell whether the
                    // write succeeded.
                    dataStore.writeData(writeKey, json)
                } catch (e: Exception) {
                    brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e) { "Failed to write data store key $writeKey" }
                }
            }
        }
    }
}

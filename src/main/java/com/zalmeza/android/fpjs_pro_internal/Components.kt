/*
 * Holds the parts of the agent configuration. Most classes only bundle a context, a system manager
 * or another part for a collector to read. DeflateCodec, ValueEncoder and StorageCoordinator do
 * real work. StorageCoordinator reads through FileStore and then ValueEncoder.decode, and writes
 * through ValueEncoder.encode and then FileStore.writeFile, so the stored bytes are UTF-8 JSON
 * array text. Both RegistryFactory functions throw IllegalStateException on every call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.zip.Deflater
import java.util.zip.Inflater

/*
 * Parts of the agent configuration: each holds the service or the other parts its collectors read.
 */

internal object RangeDefaults {
    /** Buckets for hashing ids into a range. */
    @JvmStatic
    fun defaultRange(): IntRange = 0..99
}

/** Deflate compression of request payloads. */
class DeflateCodec {
    /**
     * finish() must come before the loop: it marks the input as complete, so deflate drains output
     * through the 4096-byte buffer until finished() is true. A 10,000-byte output takes three
     * passes. end() frees the native memory, so the Deflater is not reused.
     */
    fun compress(bytes: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(bytes)
        deflater.finish()
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        deflater.end()
        return out.toByteArray()
    }

    /**
     * The loop stops at the end of the deflate stream. If inflate returns 0 while it needs more
     * input or a dictionary, the loop breaks and the bytes produced so far are returned, so
     * truncated input gives a partial result instead of looping forever.
     */
    fun decompress(bytes: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(bytes)
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buffer, 0, n)
        }
        inflater.end()
        return out.toByteArray()
    }
}

class ConnectivityInfoProvider(val context: Context, val connectivityManager: ConnectivityManager?)

/** A node of a singly linked list; the config starts with an empty one. */
class SinglyLinkedNode(@JvmField var value: Any? = null, @JvmField var next: SinglyLinkedNode? = null)

class ProxyCallable(val context: Context, val locationManager: LocationManager?, val geocoder: Geocoder?)

class LocationManagerProvider(val context: Context, val locationManager: LocationManager?)

class LegacyWindowInsetsApplier(val context: Context)

class SignalCollector(val proxyCallable: ProxyCallable, val windowInsetsApplier: LegacyWindowInsetsApplier)

class LocationFetcher(
    val proxyCallable: ProxyCallable,
    val windowInsetsApplier: LegacyWindowInsetsApplier,
    val enabled: Boolean,
    val timeoutMillis: Long,
)

class CipherService(val telephonyManager: TelephonyManager?)

/** Encodes the visit history as a JSON array. */
class ValueEncoder : Serializer {
    /**
     * Each item becomes one object holding all ten fields under the keys decode reads. An empty
     * list encodes to the two bytes "[]".
     */
    override fun encode(items: List<VisitItem>): Outcome<ByteArray, Throwable> = runSafely {
        val array = JSONArray()
        for (item in items) {
            array.put(
                JSONObject()
                    .put("label", item.label).put("text", item.text).put("level", item.level)
                    .put("count", item.count).put("startTime", item.startTime).put("endTime", item.endTime)
                    .put("duration", item.duration).put("offset", item.offset).put("limit", item.limit)
                    .put("timeout", item.timeout)
            )
        }
        array.toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * getString, getInt and getLong throw JSONException on a missing key or a wrong type, so one
     * bad entry stops the whole list from being built.
     */
    override fun decode(bytes: ByteArray): Outcome<List<VisitItem>, Throwable> = runSafely {
        val array = JSONArray(String(bytes, Charsets.UTF_8))
        List(array.length()) { i ->
            val o = array.getJSONObject(i)
            VisitItem(
                o.getString("label"), o.getString("text"), o.getInt("level"), o.getInt("count"),
                o.getLong("startTime"), o.getLong("endTime"), o.getLong("duration"), o.getInt("offset"),
                o.getInt("limit"), o.getLong("timeout"),
            )
        }
    }
}

/** The visit history kept in a file of the store under [name]; a missing file is an empty history. */
internal class StorageCoordinator(val fileStore: FileStore, val name: String, val valueEncoder: ValueEncoder) : EventStorage {
    /**
     * Only FileStore.Reason.Missing counts as an empty history. Any other read failure is passed
     * back unchanged, and bytes that do not decode give the decoder's failure.
     */
    override fun read(): Outcome<List<VisitItem>, *> = when (val stored = fileStore.readFile(name)) {
        is Success -> valueEncoder.decode(stored.value)
        is Failure -> if (stored.error == FileStore.Reason.Missing) Success(emptyList()) else stored
    }

    /**
     * The file store is called only when encoding succeeds, so a failed encode leaves the stored
     * file as it was.
     */
    override fun write(items: List<VisitItem>): Outcome<Unit, Throwable> = when (val encoded = valueEncoder.encode(items)) {
        is Success -> fileStore.writeFile(encoded.value, name)
        is Failure -> encoded
    }
}

/** Builds the agent's provider registry and probe bundle; both come from the encoded agent setup. */
internal object RegistryFactory {
    /**
     * This is the message of the IllegalStateException that both functions below throw.
     */
    private const val ENCODED_SETUP = "The registry sources are named in the encoded agent setup, which is not part of this source"

    @JvmStatic
    fun createRegistry(context: Context): ProviderRegistry = throw IllegalStateException(ENCODED_SETUP)

    /**
     * The call throws before any of its seven arguments is read.
     */
    @JvmStatic
    fun dispatch(n1: Int, key: Int, keyPartner: Int, args: Array<Any?>, n2: Int, n3: Int, n4: Int): Any =
        throw IllegalStateException(ENCODED_SETUP)
}

class PackageInfoProvider(val packageManager: PackageManager?, val packageName: String?)

/** Source of native readings; the sensor source is one kind of it. */
open class DataSource {
    /** The native library's calls. */
    @JvmField
    val pidCache = PidCache()
}

/**
 * This class and the ones below it each keep the DataSource they are given. Parts built from one
 * instance therefore share its single pidCache.
 */
class DataSourceReader(val dataSource: DataSource)

class DataSourceParser(val dataSource: DataSource)

class ContextDataReader(val dataSource: DataSource, val context: Context)

class DataSourceInspector(val dataSource: DataSource)

class ContextProbe(val dataSource: DataSource, val context: Context)

class DataSourceMonitor(val dataSource: DataSource)

class ContextDataInspector(val dataSource: DataSource, val context: Context)

class ContextInfoProvider(val context: Context)

class ContextSettingsProvider(val context: Context)

class TelecomInfoProvider(val context: Context, val telecomManager: TelecomManager?)

class AudioInfoProvider(val audioManager: AudioManager?)

internal class RegexPairReader(val parser: RegexPairParser)

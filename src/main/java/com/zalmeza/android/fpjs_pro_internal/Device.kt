package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.telecom.TelecomManager
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps
import org.json.JSONObject

/*
 * Access to device services for the collectors: small holders of a context or a manager, and the
 * value types the collectors return.
 */

/** The telephony manager the SIM and network readers use. */
class ReflectionConstants(@JvmField val telephonyManager: TelephonyManager?)

/** Battery access: the context and the sticky battery broadcast. */
internal class BatteryInfoProvider(@JvmField val context: Context) {
    companion object {
        /**
         * Key pairs summing to 7 give the context; pairs summing to 3 give the last battery
         * broadcast (null when none was sent).
         */
        @JvmStatic
        fun dispatch(key: Int, args: Array<Any?>, n1: Int, n2: Int, keyPartner: Int, n3: Int, n4: Int): Any? {
            val provider = args[0] as BatteryInfoProvider
            return if (key + keyPartner == 7) {
                provider.context
            } else {
                provider.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            }
        }

        @JvmStatic
        fun batteryManagerOf(provider: BatteryInfoProvider): BatteryManager? =
            provider.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    }
}

/** Display metrics of the context's resources. */
internal class DisplayInfo(private val context: Context) {
    val displayMetrics: DisplayMetrics
        get() = context.resources.displayMetrics
}

/** Context and telecom manager for the call state reader. */
internal class CallStateSource(val context: Context, val telecomManager: TelecomManager?) {
    sealed class Error {
        object Denied : Error()
        object Unknown : Error()
    }
}

/** Supplies the current ringer state. */
internal interface ModeSource {
    fun currentState(): ModeState?

    class ModeState(val mode: Int)

    sealed class ModeError {
        object Unavailable : ModeError()
    }
}

internal class SettingsReader(val contentResolver: ContentResolver)

internal class StorageStats(val statFs: StatFs?)

/** The native helper library; it is not part of this source, so it never loads. */
internal object NativeLibrary {
    @get:JvmName("nativeLoaded")
    val isNativeLoaded: Boolean
        get() = false

    @JvmStatic
    fun isNativeLoaded(): Boolean = false
}

internal object FeatureFlags {
    val isNativeLoaded: Boolean
        get() = NativeLibrary.isNativeLoaded()
}

/** File timestamps are read only while the native library is present. */
internal object AccessGuard {
    fun isAllowed(): Boolean = NativeLibrary.isNativeLoaded()
}

/** Reads through the native library's calls. */
internal class NativeReader(private val pidCache: PidCache) {
    fun getCellInfos(context: Context): List<CellInfo>? = pidCache.component13(context)

    fun read(context: Context): String? = pidCache.D8871(context)

    fun read(path: String): FileTimestamps? = pidCache.component5(path)
}

internal class FileSnapshot(val pidCache: PidCache)

internal class ContextProvider(val timestampsReader: NativeReader, val appContext: Context)

/** Files whose timestamps are collected: an id and the path. */
internal class FileTimestampsSource(private val files: List<Entry>, private val pidCache: PidCache) {
    class Entry(val id: Int, private val path: String) {
        fun key(): String = path
    }

    fun listSources(): List<Entry> = files

    fun reader(): NativeReader = NativeReader(pidCache)
}

/** One cell of the radio environment. */
internal class NetworkCellInfo(
    private val registered: Boolean,
    private val type: String,
    private val category: Int,
    private val identity: String,
    private val level: Int?,
    private val timestamp: Long?,
    private val operator: String?,
) {
    fun descriptor(): String = type

    fun details(): Boolean = registered

    fun intMetric(): Number? = level

    fun longMetric(): Number? = timestamp

    fun text(): String? = operator

    fun extraText(): String? = null

    fun extraIntMetric(): Number? = null

    fun extraLongMetric(): Number? = null

    companion object {
        /** Key pairs summing to 1 give the cell's identity, others its category number. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, n1: Int, n2: Int, key: Int, n3: Int, n4: Int, keyPartner: Int): Any {
            val cell = args[0] as NetworkCellInfo
            return if (key + keyPartner == 1) CellIdentity(cell.identity) else cell.category
        }
    }
}

internal class CellInfoReader(@JvmField val context: Context, @JvmField val pidCache: PidCache) {
    companion object {
        /** Every key pair gives the reader's context. */
        @JvmStatic
        fun dispatch(key: Int, n1: Int, keyPartner: Int, args: Array<Any?>, n2: Int, n3: Int, n4: Int): Any? =
            (args[0] as CellInfoReader).context

        @JvmStatic
        fun getTimestampsReader(reader: CellInfoReader): NativeReader = NativeReader(reader.pidCache)

        @JvmStatic
        fun toNetworkCellInfo(reader: CellInfoReader, info: CellInfo): NetworkCellInfo =
            NetworkCellInfo(
                info.isRegistered,
                info.javaClass.simpleName,
                CELL_TYPES.indexOf(info.javaClass.simpleName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) info.cellIdentity.toString() else "",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) info.cellSignalStrength.level else null,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) info.timestampMillis else null,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) info.cellIdentity.operatorAlphaLong?.toString() else null,
            )

        private val CELL_TYPES = listOf("CellInfoGsm", "CellInfoCdma", "CellInfoLte", "CellInfoWcdma", "CellInfoTdscdma", "CellInfoNr")
    }
}

internal class CameraDescriptor(val id: String, val facing: String, val orientation: String)

internal interface ListSource<T> {
    fun getList(): List<T>

    /** The list as the provider registry reads it. */
    val memory: List<T>
        get() = getList()
}

/** CPU facts; count and name are the form the list converter reads. */
internal interface MetricInfo {
    fun coresCount(): Int

    fun abiType(): String

    fun cpuInfo(): CpuInfo

    val count: Int
        get() = coresCount()

    val name: String
        get() = abiType()

    /** Forms the provider registry reads. */
    val text: String
        get() = abiType()

    val longValue: Long
        get() = coresCount().toLong()

    val cpuInfo: CpuInfo
        get() = cpuInfo()
}

internal class StringPair(val first: String, val second: String)

/** Timing of a location lookup: when it started and how long it took. */
class SensorMetadata(val first: Long, val second: Long)

/** A location's provider and age. */
internal class LocationInfo(val provider: String?, val ageMillis: Long)

internal object LocationValidator {
    @JvmStatic
    fun isMockLocation(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider
}

internal object DigestConfig {
    enum class Algorithm(val algorithm: String) { RANGE_HASH("SHA-256") }
}

/** Receives the client's debug output. */
interface Enricher {
    fun printJson(obj: JSONObject)

    fun logLines(o: Any, s: String?)
}

/** Discards debug output. */
class DefaultEnricher : Enricher {
    override fun printJson(obj: JSONObject) {}

    override fun logLines(o: Any, s: String?) {}
}

/** One stored visit. */
class VisitItem(
    val label: String,
    val text: String,
    val level: Int,
    val count: Int,
    val startTime: Long,
    val endTime: Long,
    val duration: Long,
    val offset: Int,
    val limit: Int,
    val timeout: Long,
)

/** Where the visit history lives. */
internal interface EventStorage {
    fun read(): Outcome<List<VisitItem>, *>

    fun write(items: List<VisitItem>): Outcome<Unit, Throwable>
}

/** Turns the visit history into bytes and back. */
interface Serializer {
    fun encode(items: List<VisitItem>): Outcome<ByteArray, Throwable>

    fun decode(bytes: ByteArray): Outcome<List<VisitItem>, Throwable>
}

/** Named files. */
interface FileStore {
    fun readFile(name: String): Outcome<ByteArray, Reason>

    fun writeFile(bytes: ByteArray, name: String): Outcome<Unit, Throwable>

    enum class Reason { Missing, Failure }
}

/** Files in the app's cache directory. */
class CacheDirFileStore(private val directory: String?) : FileStore {
    override fun readFile(name: String): Outcome<ByteArray, FileStore.Reason> {
        val file = java.io.File(directory ?: return Err(FileStore.Reason.Failure), name)
        if (!file.exists()) return Err(FileStore.Reason.Missing)
        return try {
            Ok(file.readBytes())
        } catch (e: Exception) {
            Err(FileStore.Reason.Failure)
        }
    }

    override fun writeFile(bytes: ByteArray, name: String): Outcome<Unit, Throwable> = runSafely {
        java.io.File(directory ?: throw IllegalStateException("No cache directory"), name).writeBytes(bytes)
    }
}

/** The component BottomSlot shares; it holds nothing. */
class SharedComponent

internal fun isMockLocation(location: Location): Boolean = LocationValidator.isMockLocation(location)

/** Network interfaces of the device and their addresses. */
internal class NetworkAddresses {
    class NetworkInterfaceInfo(val name: String, val ipv4Addresses: List<String>, val ipv6Addresses: List<String>)

    sealed class Outcome {
        object Unavailable : Outcome()
    }
}

/** A sensor reading as the signal list reports it. */
internal class SensorSignal(val value: Any, val isCritical: Boolean, val state: Int, val duration: Long)

/** Where a signal came from: collected, or a failure code. */
sealed class Source(val code: Int) {
    object Origin : Source(0)
    class Code(code: Int) : Source(code)
}

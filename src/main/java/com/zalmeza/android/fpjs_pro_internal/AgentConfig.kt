/*
 * Builds the bundle of collaborators that the signal-collection code works from. One AgentConfig
 * takes a Context and a few caller options, and every other field is a default expression computed
 * from earlier ones. System services and values derived from the context are fetched through
 * callSafely, so each may be null, and the providers built after them receive those nullable
 * handles. Several components are created reflectively through construct, and probeBundle comes
 * from a dispatch call. Shared instances tie the providers together, most visibly one DataSource
 * that many readers and inspectors receive, with selinuxStatusProvider getting its pidCache.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.UserManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Locale
import kotlin.ranges.IntRange

/**
 * Kotlin evaluates default arguments left to right and lets a default refer only to earlier
 * parameters, so the parameter order is a dependency order. For example, connectivityManager must
 * precede connectivityInfoProvider, locationManager and geocoder must precede proxyCallable, and
 * fileStore and valueEncoder must precede storageCoordinator. When a caller passes a value
 * explicitly, its default is skipped and every later default that names it uses the passed value.
 * The services read with `!! as` turn a missing or wrongly typed service into an exception inside
 * the block and rely on callSafely to map that failure to null, whereas the `as?` forms yield null
 * directly.
 */
internal class AgentConfig(
    @JvmField val context: Context,
    @JvmField val stringList: List<String>,
    @JvmField val stringValue: String,
    @JvmField val booleanFlag: Boolean,
    @JvmField val stringPairs: List<Pair<String, String>>,
    @JvmField val locationEnabled: Boolean,
    @JvmField val locationTimeout: Long,
    @JvmField val userManager: UserManager? = callSafely { context.getSystemService(Context.USER_SERVICE)!! as UserManager },
    @JvmField val sensorManager: SensorManager? = callSafely { context.getSystemService(Context.SENSOR_SERVICE)!! as SensorManager },
    @JvmField val packageManager: PackageManager? = callSafely { context.packageManager },
    @JvmField val contentResolver: ContentResolver? = callSafely { context.contentResolver },
    @JvmField val connectivityManager: ConnectivityManager? =
        callSafely { context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager },
    @JvmField val packageName: String? = callSafely { context.applicationInfo.packageName },
    @JvmField val locationManager: LocationManager? =
        callSafely { context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager },
    @JvmField val telephonyManager: TelephonyManager? =
        callSafely { context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager },
    @JvmField val telecomManager: TelecomManager? =
        callSafely { context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager },
    @JvmField val audioManager: AudioManager? = callSafely { context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager },
    @JvmField val geocoder: Geocoder? = callSafely { Geocoder(context, Locale.US) },
    @JvmField val cacheDirPath: String? = callSafely { context.cacheDir.absolutePath },
    @JvmField val enricher: Enricher = DefaultEnricher(),
    @JvmField val sdkVersion: String = "2.17.0",
    @JvmField val primarySourceName: String = SignalSource.Primary.instance.name(),
    @JvmField val range: IntRange = RangeDefaults.defaultRange(),
    @JvmField val deflateCodec: DeflateCodec = DeflateCodec(),
    @JvmField val providerRegistry: ProviderRegistry = RegistryFactory.createRegistry(context),
    @JvmField val probeBundle: ProbeBundle = run {
        // DispatchCounter.next() runs four times in a fixed order: first and second here, the
        // third while the first argument is evaluated, and the fourth after arrayOf, because
        // Kotlin evaluates arguments left to right. dispatch therefore receives the counter values
        // in the order third, second, fourth, first, and moving these lines or arguments changes
        // which value lands in which position.
        val first = DispatchCounter.next()
        val second = DispatchCounter.next()
        // The result is cast to ProbeBundle unchecked, so any other return type throws
        // ClassCastException while the AgentConfig is being constructed.
        RegistryFactory.dispatch(
            DispatchCounter.next(),
            -1592013455,
            1592013457,
            arrayOf<Any?>(context),
            second,
            DispatchCounter.next(),
            first
        ) as ProbeBundle
    },
    @JvmField val locationParams: LocationParams = defaultOptions,
    @JvmField val signalSource: SignalSource = defaultSignalSource,
    @JvmField val connectivityInfoProvider: ConnectivityInfoProvider =
        ConnectivityInfoProvider(context, connectivityManager),
    @JvmField val networkInterfaceLister: NetworkInterfaceLister = NetworkInterfaceLister(),
    @JvmField val linkedNode: SinglyLinkedNode = SinglyLinkedNode(),
    @JvmField val internalComponent: Any =
        construct(946580286, { MemberCache.resolve(676, 52, 16656.toChar(), 2145993668, false, null, arrayOf()) }),
    @JvmField val proxyCallable: ProxyCallable = ProxyCallable(context, locationManager, geocoder),
    @JvmField val locationManagerProvider: LocationManagerProvider = LocationManagerProvider(context, locationManager),
    @JvmField val windowInsetsApplier: LegacyWindowInsetsApplier = LegacyWindowInsetsApplier(context),
    @JvmField val signalCollector: SignalCollector = SignalCollector(proxyCallable, windowInsetsApplier),
    @JvmField val locationFetcher: LocationFetcher =
        LocationFetcher(proxyCallable, windowInsetsApplier, locationEnabled, locationTimeout),
    @JvmField val cipherService: CipherService = CipherService(telephonyManager),
    @JvmField val fileStore: FileStore = CacheDirFileStore(cacheDirPath),
    @JvmField val valueEncoder: ValueEncoder = ValueEncoder(),
    @JvmField val secondarySourceName: String = SignalSource.Secondary.instance.name(),
    @JvmField val storageCoordinator: StorageCoordinator =
        StorageCoordinator(fileStore, secondarySourceName, valueEncoder),
    @JvmField val eventQueue: EventQueue = EventQueue(storageCoordinator),
    @JvmField val auxiliaryComponent: Any =
        construct(60908586, { MemberCache.resolve(566, 51, 44808.toChar(), 1143180496, false, null, arrayOf()) }),
    @JvmField val baseComponent: Any =
        construct(200929298, { MemberCache.resolve(465, 51, 0.toChar(), 1283135720, false, null, arrayOf()) }),
    @JvmField val wrappingComponent: Any = construct(388117673, {
        // The constructor is looked up with one parameter whose type comes from resolveClass with
        // the same first three arguments used for baseComponent. baseComponent itself is passed as
        // the argument, so it must stay declared above this field.
        MemberCache.resolve(
            516,
            50,
            0.toChar(),
            1352719443,
            false,
            null,
            arrayOf(MemberCache.resolveClass(465, 51, 0.toChar()) as Class<*>)
        )
    }, baseComponent),
    @JvmField val regexPairParser: RegexPairParser = RegexPairParser,
    @JvmField val regexPairReader: RegexPairReader = RegexPairReader(regexPairParser),
    @JvmField val packageInfoProvider: PackageInfoProvider = PackageInfoProvider(packageManager, packageName),
    @JvmField val dataSource: DataSource = DataSource(),
    @JvmField val dataSourceReader: DataSourceReader = DataSourceReader(dataSource),
    @JvmField val dataSourceParser: DataSourceParser = DataSourceParser(dataSource),
    @JvmField val contextDataReader: ContextDataReader = ContextDataReader(dataSource, context),
    @JvmField val dataSourceInspector: DataSourceInspector = DataSourceInspector(dataSource),
    @JvmField val contextProbe: ContextProbe = ContextProbe(dataSource, context),
    @JvmField val threadIdProvider: ThreadIdProvider = ThreadIdProvider(dataSource),
    @JvmField val dataSourceMonitor: DataSourceMonitor = DataSourceMonitor(dataSource),
    @JvmField val selinuxStatusProvider: SelinuxStatusProvider = SelinuxStatusProvider(dataSource.pidCache),
    @JvmField val contextDataInspector: ContextDataInspector = ContextDataInspector(dataSource, context),
    @JvmField val memoryInfoProvider: MemoryInfoProvider = MemoryInfoProvider(context),
    @JvmField val contextInfoProvider: ContextInfoProvider = ContextInfoProvider(context),
    @JvmField val contextSettingsProvider: ContextSettingsProvider = ContextSettingsProvider(context),
    @JvmField val telecomInfoProvider: TelecomInfoProvider = TelecomInfoProvider(context, telecomManager),
    @JvmField val audioInfoProvider: AudioInfoProvider = AudioInfoProvider(audioManager)
) {
    // These members are shared by every AgentConfig, and @JvmField exposes the two values to Java
    // as static fields.
    companion object {

        /**
         * This single LocationParams instance is the default for every AgentConfig that does not
         * pass its own. Its fourteen arguments are positional, and the first four values repeat as
         * the next four, so editing one group leaves the other unchanged.
         */
        @JvmField
        val defaultOptions =

            LocationParams(
                false,
                1500L,
                30,
                5000,
                false,
                1500L,
                30,
                5000,
                true,
                true,
                100L,
                1,
                false,
                true
            )

        @JvmField
        val defaultSignalSource: SignalSource = SignalSource.FjordHolder.instance

        // Runs the block through the reflectively resolved safe-call helper; a failed result yields null.
        private fun <T> callSafely(block: (SafeWithTimeoutProContext) -> T): T? {
            val result: SafeResult<T>
            try {
                // The helper is taken from MemberCache by id when present and is resolved only on
                // a miss. Its parameter types are Long, Boolean, Boolean, Function1, Int and Any,
                // and the invoke call below must match them in count and order.
                val method = MemberCache.cached(1664389433) ?: MemberCache.resolve(
                    787,
                    52,
                    52278.toChar(),
                    615938499,
                    false,
                    "D8871",
                    arrayOf(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function1::class.java,
                        Integer.TYPE,
                        Any::class.java
                    )
                )
                // The null receiver means the resolved method is static. The cast to SafeResult<T>
                // is unchecked, so a mismatched type parameter only surfaces where the value is
                // later used.
                @Suppress("UNCHECKED_CAST")
                result = (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<T>
            } catch (e: Throwable) {
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException, so its cause is rethrown. Failures in finding or
                // calling the helper are not turned into null; they propagate out of the
                // AgentConfig constructor.
                throw e.cause ?: e
            }
            return SafeResults.getOrDefault(result, null)
        }

        // Creates an instance through a cached or freshly resolved constructor, rethrowing the underlying cause.
        private fun construct(id: Int, resolve: () -> Any?, vararg args: Any?): Any {
            try {
                // id keys the cache, and resolve runs only on a miss. If resolve returns null, the
                // cast below fails; that failure has no cause, so it is rethrown unchanged.
                val constructor = MemberCache.cached(id) ?: resolve()
                // args are spread into newInstance, so their count and types must fit the resolved
                // constructor. internalComponent, auxiliaryComponent and baseComponent pass none,
                // and wrappingComponent passes one.
                return (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                // A constructor that throws is reported by newInstance as
                // InvocationTargetException, so callers see the constructor's own exception rather
                // than the reflective wrapper.
                throw e.cause ?: e
            }
        }
    }
}

package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Build
import com.zalmeza.android.fpjs_pro.Configuration
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.NetworkError
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.ZalmeZa
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The identification client: each getVisitorId runs a [RequestTaskLambda] on the client's own
 * thread, which reports to exactly one listener.
 */
internal class ZalmeZaClient(context: Context, configuration: Configuration) : ZalmeZa {

    private val owner = setOnClickListenerO2383(context, configuration)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun getVisitorId(listener: (ZalmeZaProResponse) -> Unit, errorListener: (Error) -> Unit) {
        val task = RequestTaskLambda(owner, null, null, emptyMap(), "", { listener(it) }, { errorListener(it) })
        executor.execute { task.invoke() }
    }
}

/** Holds the client's context and configuration and builds its API on first use. */
internal class setOnClickListenerO2383(private val context: Context, private val configuration: Configuration) {

    private val api: iF17194E13054 by lazy { IdentificationApi(context, configuration, HttpRequestSender()) }

    companion object {
        /** Gives the owner's API, or what building it threw. */
        @JvmStatic
        fun vD14832N6715(args: Array<Any?>, key: Int, n1: Int, n2: Int, n3: Int, keyPartner: Int, n4: Int): Any =
            try {
                setTopP6481((args[0] as setOnClickListenerO2383).api)
            } catch (e: Throwable) {
                setPivotYN16904(e)
            }
    }
}

/** The identification API: one request for the given id, attempt, params and tag. */
internal interface iF17194E13054 {
    fun a(requestId: Long?, attempts: Int?, params: Map<String, Any>, tag: String): N14263A23323<*, *>
}

/**
 * Collects this device's signals and posts them with the API key to the configured endpoint.
 * The answer is read by [FingerprintResponseFetcher].
 */
internal class IdentificationApi(
    private val context: Context,
    private val configuration: Configuration,
    private val sender: RequestSender,
) : iF17194E13054 {

    override fun a(requestId: Long?, attempts: Int?, params: Map<String, Any>, tag: String): N14263A23323<*, *> {
        val request = SignalsRequest(configuration, collectSignals(), params, tag, requestId, attempts)
        val answer = sender.send(request, configuration.timeoutMillis, configuration.timeoutMillis, {}, {})
        return when (val outcome = FingerprintResponseFetcher.toOutcome(ApiClient(answer.bytes, false, Charsets.UTF_8))) {
            is Success -> setTopP6481(outcome.value)
            is Failure -> setPivotYN16904(outcome.error)
        }
    }

    /** Each signal is read on its own; one that fails is left out. */
    private fun collectSignals(): Map<String, Any> {
        val safeContext = SafeWithTimeoutProContext(configuration.timeoutMillis.toLong())
        val display = DisplayInfo(context)
        val cpu = CpuMetricInfo()
        val readers: List<Pair<String, () -> Any?>> = listOf(
            "manufacturer" to { ManufacturerNameProvider() },
            "model" to { ModelNameProvider() },
            "sdkInt" to { Build.VERSION.SDK_INT },
            "timeZone" to { TimeZoneIdGetter().invoke(safeContext) },
            "locale" to { LocaleTagProvider.languageTag },
            "density" to { DensityLambda(display).invoke() },
            "heightPixels" to { HeightPixelsLambda(display).invoke() },
            "cores" to { cpu.coresCount() },
            "abi" to { cpu.abiType() },
            "cameras" to { CameraInfoProvider().getList().map { "${it.id}:${it.facing}:${it.orientation}" } },
        )
        val signals = LinkedHashMap<String, Any>()
        for ((name, read) in readers) {
            runSafely(read).successOrNull()?.let { signals[name] = it }
        }
        return signals
    }
}

/** The identification request: the API key, the signals and the caller's params, as JSON. */
internal class SignalsRequest(
    private val configuration: Configuration,
    private val signals: Map<String, Any>,
    private val params: Map<String, Any>,
    private val tag: String,
    private val requestId: Long?,
    private val attempts: Int?,
) : RequestSpec {

    override fun getHeaders(): Map<String, String> = mapOf("X-Api-Key" to configuration.apiKey)

    override fun getKind(): RequestMethod = RequestMethod.Post

    override fun getRequestUrl(): String = configuration.endpointUrl

    override fun getParams(certificateHolder: CertificateHolder): Map<String, Any> = linkedMapOf(
        "apiKey" to configuration.apiKey,
        "requestId" to (requestId?.toString() ?: UUID.randomUUID().toString()),
        "attempt" to (attempts ?: 1),
        "tag" to tag,
        "params" to params,
        "signals" to signals,
    )
}

/** Turns what a request threw into the client's error. */
internal object component4 {
    @JvmStatic
    fun setPivotYN16904(cause: Throwable): Error = when (cause) {
        is FingerprintException -> cause.error
        is IOException -> NetworkError(cause.message)
        else -> UnknownError(Error.UNKNOWN_REQUEST_ID, cause.message ?: cause.javaClass.simpleName)
    }
}

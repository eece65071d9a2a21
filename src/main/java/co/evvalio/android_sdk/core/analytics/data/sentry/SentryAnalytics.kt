package co.evvalio.android_sdk.core.analytics.data.sentry

import android.os.Build
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.data.common.model.toErrorContext
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.logger.Logger
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.IScope
import io.sentry.Scope
import io.sentry.ScopeType
import io.sentry.Scopes
import io.sentry.SentryClient
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import io.sentry.protocol.Device
import io.sentry.protocol.OperatingSystem
import javax.inject.Inject

/**
 * Sentry-backed implementation of [ErrorAnalytics] for production error tracking.
 * Uses isolated [Scopes]/[SentryClient] - does not pollute host app's Sentry.
 *
 * Features:
 * - Automatic stack trace capture
 * - Session tracking with SDK session IDs
 * - Breadcrumbs for user flow tracking
 * - Tag-based filtering for merchant identification
 * - Device and OS context enrichment
 */
@EvvalioSDKScope
class SentryAnalytics @Inject constructor(
    private val logger: Logger
) : ErrorAnalytics {

    /**
     * Non-null only after init has built the isolated scopes and until close; every public method
     * checks this first.
     */
    private var sentry: Scopes? = null
    private var currentSessionId: String? = null
    private var currentMerchantId: String? = null
    /**
     * Holds the default until init supplies an environment; close does not reset it.
     */
    private var currentEnvironment: String = "production"

    companion object {
        private const val TAG = "SentryAnalytics"
        private const val SENTRY_DSN = "https://PUBLIC_KEY_PLACEHOLDER@sentry.example/5"

        // Context keys
        private const val SDK_ERROR_CONTEXT = "sdk_error_context"

        // Scope name for isolation from host app's Sentry
        private const val SENTRY_CREATOR = "EvvalioSDK.init"

        // Package prefix for filtering SDK errors
        private const val EVVALIO_SDK_PACKAGE = "co.evvalio.android_sdk"
    }

    /**
     * Applies global tags that should be present on all Sentry events.
     * Includes session_id, merchant_id, and SDK metadata.
     */
    private fun applyGlobalTags() {
        // Before init this does nothing; values stored earlier are applied when init calls it.
        if (!isSentryReady()) return

        sentry?.let { scopes ->
            currentSessionId?.let { scopes.setTag("session_id", it) }
            // A null session or merchant id leaves any tag set earlier unchanged.
            currentMerchantId?.let { scopes.setTag("merchant_id", it) }
            // Matches the version in the release name set in init.
            scopes.setTag("sdk_version", "2.3.0")
            scopes.setTag("environment", currentEnvironment)

            // Set device context for better error debugging
            scopes.configureScope(ScopeType.CURRENT) { scope ->
                scope.setContexts("device", buildDeviceContext())
                scope.setContexts("os", buildOsContext())
            }
        }
    }

    /**
     * Builds device context for Sentry events.
     */
    private fun buildDeviceContext(): Device {
        return Device().apply {
            brand = Build.BRAND
            manufacturer = Build.MANUFACTURER
            model = Build.MODEL
            modelId = Build.DEVICE
            archs = Build.SUPPORTED_ABIS
            family = Build.PRODUCT
        }
    }

    /**
     * Builds OS context for Sentry events.
     */
    private fun buildOsContext(): OperatingSystem {
        return OperatingSystem().apply {
            name = "Android"
            version = Build.VERSION.RELEASE
            build = Build.DISPLAY
            kernelVersion = System.getProperty("os.version")
        }
    }

    /**
     * Enriches a scope with SDK error context data.
     * Stores the context map as Sentry contexts under the "sdk_error_context" key.
     */
    private fun enrichScopeWithContext(scope: IScope, context: Map<String, Any>?) {
        // Null or empty context adds nothing to the event.
        if (context.isNullOrEmpty()) return

        // The whole map goes in as one context, and each entry also goes in as a string extra.
        scope.setContexts(SDK_ERROR_CONTEXT, context)

        // Also add as extras
        context.forEach { (key, value) ->
            scope.setExtra(key, value.toString())
        }
    }

    /**
     * Filter for Sentry error capture.
     * Only events raised by the SDK itself, or whose stack trace contains an SDK frame,
     * are sent. All other events are dropped.
     */
    private fun isEvvalioSDKEvent(event: SentryEvent): Boolean {
        // Errors logged by the SDK itself are always sent
        if (event.throwable is SdkErrorException) return true

        // A throwable with no frames, or no throwable, falls through to the class-name check
        // below.
        val stackTrace = event.throwable?.stackTrace ?: emptyArray()
         if (stackTrace.isNotEmpty()){
             val hasSDKBreadcrumb = stackTrace.any { element ->
                 // look for an SDK frame in the stack trace
                 element.className.startsWith(EVVALIO_SDK_PACKAGE)
             }

             if (!hasSDKBreadcrumb) {
                 // Logs at most the first three frame class names.
                 val topFrames = stackTrace.take(3).joinToString(" -> ") {
                     it.className
                 }
                 logger.debug(TAG, "Dropping non-SDK event. Top frames: $topFrames")
                 return false
             }
             return true
         }

         // Without a throwable the name is empty, never matches the prefix, and the event is
         // dropped.
         val className = (event.throwable?.javaClass?.name ?: "" )
        if (className.startsWith(EVVALIO_SDK_PACKAGE)) {
            return true
        }

        logger.debug(TAG, "Event has no SDK stack trace, dropping event")
        return false
    }

    private fun isSentryReady(): Boolean {
        return sentry != null
    }

    /**
     * Maps [BreadcrumbLevel] to Sentry's level enum.
     */
    private fun BreadcrumbLevel.toSentryLevel(): SentryLevel = when (this) {
        BreadcrumbLevel.DEBUG -> SentryLevel.DEBUG
        BreadcrumbLevel.INFO -> SentryLevel.INFO
        BreadcrumbLevel.WARNING -> SentryLevel.WARNING
        BreadcrumbLevel.ERROR -> SentryLevel.ERROR
    }

    /**
     * Session id and environment are stored even if setup below fails.
     */
    override fun init(sessionId: String, environment: String) {
        currentSessionId = sessionId
        currentEnvironment = environment

        // Sentry already initialized - just update global tags for new session
        // init() can be called multiple times with different session IDs
        if (isSentryReady()) {
            // SentryOptions keep the first call's environment; later calls change only the
            // environment tag.
            applyGlobalTags()
            logger.debug(TAG, "Sentry already initialized, updated tags for new session")
            return
        }

        try {
            val options = SentryOptions().apply {
                dsn = SENTRY_DSN
                release = "evvalio-android-sdk@2.3.0"
                serverName = "production"
                this.environment = currentEnvironment

                // Enable session tracking
                isEnableAutoSessionTracking = true

                // Enable threads for debugging
                isAttachThreads = true
                isAttachStacktrace = true

                // Max breadcrumbs
                maxBreadcrumbs = 200

                // Enable crash handler
                isEnableUncaughtExceptionHandler = true

                // Returning null drops the event. The crash handler sees host app crashes too, so
                // this keeps only SDK events.
                beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    if (isEvvalioSDKEvent(event)) {
                        this@SentryAnalytics.logger.debug(TAG, "Sending event to Sentry: ${event.throwable?.message}")
                        event
                    } else {
                        this@SentryAnalytics.logger.debug(TAG, "Dropping non-SDK event")
                        null
                    }
                }
            }

            // Create isolated scopes to avoid polluting host app's global scope
            val globalScope = Scope(options)
            // Separate scopes, so tags and breadcrumbs set here stay off the host app's Sentry
            // scopes.
            val isolationScope = Scope(options)
            val currentScope = Scope(options)

            // Bind the client to the global scope
            val client = SentryClient(options)
            // Only the global scope holds the client, and Scopes sends through it.
            globalScope.bindClient(client)

            // Create our isolated Sentry instance
            sentry = Scopes(
                currentScope,
                isolationScope,
                globalScope,
                SENTRY_CREATOR
            )

            // Register uncaught exception handler with our isolated instance
            val handler = UncaughtExceptionHandlerIntegration()
            options.addIntegration(handler)
            // Crashes go through these scopes and client, so the beforeSend filter applies to them
            // too.
            sentry?.let { handler.register(it, options) }

            // Apply global tags to all events
            applyGlobalTags()

            logger.debug(TAG, "Sentry initialized successfully")
        } catch (e: Exception) {
            // If this fails before sentry is assigned, it stays null and later calls only log a
            // warning.
            logger.error(TAG, "Failed to initialize Sentry - error reporting disabled", e)
            // Graceful degradation - SDK continues working without Sentry
        }
    }

    /**
     * Stored even before init, so the next init still tags it.
     */
    override fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId

        if (!isSentryReady()) {
            logger.warning(TAG, "Cannot set merchant_id - Sentry not initialized")
            return
        }

        // Update global tag
        sentry?.setTag("merchant_id", merchantId)

        logger.debug(TAG, "Set merchant_id tag: $merchantId")
    }

    override fun addBreadcrumb(
        message: String,
        category: String,
        level: BreadcrumbLevel,
        data: Map<String, Any>?
    ) {
        if (!isSentryReady()) {
            logger.warning(TAG, "Sentry not initialized, cannot add breadcrumb: $message")
            return
        }

        try {
            // Auto-inject identifiers and environment
            val enrichedData = data?.toMutableMap() ?: mutableMapOf()

            // Add merchant_id if available and not already present
            currentMerchantId?.let { merchantId ->
                if (!enrichedData.containsKey("merchant_id")) {
                    enrichedData["merchant_id"] = merchantId
                }
            }

            // Add session_id if available and not already present
            currentSessionId?.let { sessionId ->
                if (!enrichedData.containsKey("session_id")) {
                    enrichedData["session_id"] = sessionId
                }
            }

            // Add environment if not already present
            enrichedData.putIfAbsent("environment", currentEnvironment)

            val breadcrumb = Breadcrumb().apply {
                this.message = message
                this.category = category
                this.level = level.toSentryLevel()
                enrichedData.forEach { (key, value) ->
                    setData(key, value)
                }
            }

            sentry?.addBreadcrumb(breadcrumb)
            logger.debug(TAG, "Breadcrumb added: [$category] $message")
        } catch (e: Exception) {
            logger.error(TAG, "Failed to add breadcrumb to Sentry", e)
        }
    }

    override fun captureException(throwable: Throwable) {
        if (!isSentryReady()) {
            logger.warning(TAG, "Sentry not initialized, cannot capture exception: ${throwable.message}")
            return
        }

        try {
            val context = throwable.toErrorContext()

            // The scope callback adds the context to this event only, not to later ones.
            sentry?.captureException(throwable, Hint()) { scope ->
                enrichScopeWithContext(scope, context)
            }

            logger.debug(TAG, "Exception captured successfully: ${throwable.javaClass.simpleName}")
        } catch (e: Exception) {
            logger.error(TAG, "Failed to capture exception to Sentry", e)
        }
    }

    override fun logError(message: String, context: Map<String, Any>?) {
        if (!isSentryReady()) {
            logger.warning(TAG, "Sentry not initialized, cannot log error: $message")
            return
        }

        try {
            // Wrapping the message in SdkErrorException means the filter always sends it.
            sentry?.captureException(SdkErrorException(message), Hint()) { scope ->
                enrichScopeWithContext(scope, context)
            }

            logger.debug(TAG, "Error logged to Sentry: $message")
        } catch (e: Exception) {
            logger.error(TAG, "Failed to log error to Sentry", e)
        }
    }

    override fun close() {
        if (isSentryReady()) {
            try {
                // Close the scopes
                sentry?.close()

                // Cleared only after a successful close. If close throws, the fields keep their
                // values and the instance still counts as ready.
                sentry = null
                currentSessionId = null
                currentMerchantId = null

                logger.debug(TAG, "Sentry closed successfully")
            } catch (e: Exception) {
                logger.error(TAG, "Failed to close Sentry gracefully", e)
            }
        }
    }
}

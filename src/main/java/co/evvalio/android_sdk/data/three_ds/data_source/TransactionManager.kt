/*
 * Manages the lifecycle of the 3DS2 service. init builds ConfigParameters from
 * ThreeDSSdkInitConfigDO and initializes the service with listeners that only log.
 * createTransaction opens a transaction and keeps it as the single active one, and
 * closeTransaction or clear release it. The shared state is isSdkInitialized and
 * activeTransaction: init and clear reset both, while closeTransaction resets only the
 * transaction. init should run before createTransaction, but nothing here enforces that order, and
 * both fields are plain vars with no synchronization.
 */
package co.evvalio.android_sdk.data.three_ds.data_source

import android.content.Context
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.logger.Logger
import com.alrovan.ipworks3ds.sdk.ClientEventListener
import com.alrovan.ipworks3ds.sdk.ConfigParameters
import com.alrovan.ipworks3ds.sdk.SecurityEventListener
import com.alrovan.ipworks3ds.sdk.ThreeDS2Service
import com.alrovan.ipworks3ds.sdk.Transaction
import com.alrovan.ipworks3ds.sdk.Warning
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization
import javax.inject.Inject

@EvvalioSDKScope
class TransactionManager @Inject constructor(
    private val logger: Logger,
) {

    /**
     * Only one transaction is tracked at a time, and requireActiveTransaction turns a null here
     * into IllegalStateException.
     */
    private var activeTransaction: Transaction? = null
    /**
     * Set to true only after initialize returns, so an initialize that throws leaves it false.
     * init reads it to decide whether to clean up first.
     */
    private var isSdkInitialized: Boolean = false

    companion object {
        private const val TAG = "TransactionManager"
        const val CHALLENGE_TIMEOUT_MIN = 5
    }

    /**
     * Sends the service's packet, log and SSL callbacks to logger.debug under TAG. Each override
     * only logs.
     */
    private val clientEventListener = object : ClientEventListener() {
        override fun fireDataPacketIn(data: ByteArray?) {
            logger.debug(
                tag = TAG,
                message =  "In: ${String(data!!)}"
            )
        }

        override fun fireDataPacketOut(data: ByteArray?) {
            logger.debug(
                tag = TAG,
                message =  "Out: ${String(data!!)}"
            )
        }

        override fun fireLog(level: Int, msg: String?, host: String?) {
            logger.debug(
                tag = TAG,
                message =  "$host $level: $msg"
            )
        }

        override fun fireSSLServerAuthentication(
            connID: ByteArray?,
            host: String?,
            cert: String?,
            status: String?,
            accept: BooleanArray?
        ) {
            // Logs the accept flags joined with "-", so [true, false] prints "true-false". This
            // callback never writes to accept.
            logger.debug(
                tag = TAG,
                message =  "fireSSLServerAuthentication $host $cert $status ${accept?.map { it.toString() }?.joinToString("-")}"
            )
        }

        override fun fireSSLStatus(message: String?) {
            logger.debug(
                tag = TAG,
                message =  "SSLStatus: $message"
            )
        }
    }

    /**
     * Logs each security event at warning level as its severity followed by its message.
     */
    private val securityEventListener = SecurityEventListener { severity, message ->
        logger.warning(
            tag = TAG,
            message = "$severity $message",
        )
    }

    private fun configParameters(config: ThreeDSSdkInitConfigDO): ConfigParameters {
        logger.debug(
            tag = TAG,
            message = "configParameters",
        )
        // Registers exactly one directory server, keyed by config.rid, with kid, publicKey and
        // both CA values, ca and caG2.
        val directoryServerInfoList: MutableList<ConfigParameters.DirectoryServerInfo> = ArrayList<ConfigParameters.DirectoryServerInfo>()
        directoryServerInfoList.add(
            ConfigParameters.DirectoryServerInfo(
                config.rid,
                config.kid,
                config.publicKey,
                arrayOf(config.ca, config.caG2),
            )
        )

        // These strings go to the builder as its exclusions list, unchanged.
        val exclusionsList = ArrayList<String>()
        exclusionsList.add("logLevel=3")
        exclusionsList.add("MaskSensitive=true")
        exclusionsList.add("DeviceRenderingUIType=31")

        val configBuilder: ConfigParameters.Builder = ConfigParameters.Builder(directoryServerInfoList, config.license)
        configBuilder.exclusions = exclusionsList
        configBuilder.secure = true
        configBuilder.baseDn = config.appSignature
        // The two put calls that follow act on the built ConfigParameters, not on the builder, and
        // pass null as the first argument.
        val configParameters =  configBuilder.build()
        configParameters.put(null, "ShowWhiteBoxInProcessingScreen", "true")
        configParameters.put(null, "FireChallengeStatusFirst", "true")
        return configParameters
    }

    private fun uiCustomization() : UiCustomization {
        val uiCustomization = UiCustomization()
        return uiCustomization
    }

    fun clear(context: Context) {
        logger.debug(
            tag = TAG,
            message = "clear",
        )
        // This call is not wrapped in runCatching, so if cleanup throws, both fields below keep
        // their old values.
        ThreeDS2Service.a.cleanup(context)
        isSdkInitialized = false
        activeTransaction = null
    }

    fun closeTransaction() {
        logger.debug(
            tag = TAG,
            message = "closeTransaction",
        )
        // Throws IllegalStateException when no transaction is active. The reference is cleared
        // only after close returns.
        requireActiveTransaction().close()
        activeTransaction = null
    }

    fun createTransaction(config: ThreeDSSdkInitConfigDO): Transaction {
        logger.debug(
            tag = TAG,
            message = "createTransaction",
        )
        // Replaces any earlier activeTransaction without calling close on it. isSdkInitialized is
        // not checked here.
        activeTransaction = ThreeDS2Service.a.createTransaction(config.rid, config.protocolVersion)
        return requireActiveTransaction()
    }

    fun init(
        config: ThreeDSSdkInitConfigDO,
        context: Context
    ): List<Warning> {
        logger.debug(
            tag = TAG,
            message = "init",
        )
        // Clean up any state from a previous initialization before re-initializing
        if (isSdkInitialized) {
            logger.debug(TAG, "init: cleaning up previous SDK state before re-initializing")
            // A failed cleanup is only logged, so re-initialization still goes ahead and both
            // fields are reset either way.
            runCatching { ThreeDS2Service.a.cleanup(context) }
                .onFailure { e -> logger.warning(TAG, "cleanup before re-init failed: ${e.message}") }
            isSdkInitialized = false
            activeTransaction = null
        }
        // Uses the language code of the first configured locale, for example "en" for en-US.
        val locale = context.resources.configuration.locales.get(0).language
        ThreeDS2Service.a.initialize(
            context,
            configParameters(config),
            locale,
            uiCustomization(),
            clientEventListener,
            securityEventListener,
        )
        isSdkInitialized = true
        val warnings = ThreeDS2Service.a.warnings
        return warnings
    }

    fun requireActiveTransaction(): Transaction {
        return activeTransaction ?: throw IllegalStateException("No active transaction")
    }
}

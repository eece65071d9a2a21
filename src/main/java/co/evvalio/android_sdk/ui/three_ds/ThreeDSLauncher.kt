package co.evvalio.android_sdk.ui.three_ds

import android.app.Activity
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.three_ds.ChallengeResultReceiver
import com.alrovan.ipworks3ds.sdk.ChallengeParameters
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manages the IPWorks3DS transaction lifecycle and the `doChallenge` flow.
 *
 * Encapsulates the challenge parameters and callback wiring so that
 * consumer [Activity]s only need to:
 * 1. Call [launch] with the challenge data.
 * 2. Receive a [ChallengeResultDO] in the provided callback.
 * 3. Call [close] to tear down the transaction.
 */
class ThreeDSLauncher(
    private val transactionManager: TransactionManager,
    private val logger: Logger
) {

    companion object {
        private const val TAG = "ThreeDSLauncher"
    }

    private var receiver: ChallengeStatusReceiver? = null

    /**
     * Closes the active transaction.
     */
    fun close() {
        transactionManager.closeTransaction()
    }

    /**
     * Creates [ChallengeParameters] from the challenge data,
     * wires a [ChallengeResultReceiver] that closes the transaction and delivers the typed result via [onResult],
     * then starts the SDK challenge on the main dispatcher.
     *
     * @param activity      The hosting [Activity] required by `doChallenge`.
     * @param challengeData The challenge payload.
     * @param onResult      Callback invoked with the [ChallengeResultDO].
     */
    suspend fun launch(
        activity: Activity, challengeData: String, onResult: (ChallengeResultDO) -> Unit
    ) {
        val params = ChallengeParameters()
        // The payload goes into f unchanged.
        params.f = challengeData

        // Stored on the instance, replacing any earlier receiver. The transaction is closed before
        // onResult runs, so the callback sees it already torn down.
        receiver = ChallengeResultReceiver { result ->
            close()
            onResult(result)
        }

        // doChallenge runs on the main thread; immediate skips a re-dispatch when the caller is
        // already there.
        withContext(Dispatchers.Main.immediate) {
            // Any throwable, including one from requireActiveTransaction, becomes a ChallengeError
            // result rather than propagating to the caller.
            try {
                logger.debug(TAG, "doChallenge")
                val transaction = transactionManager.requireActiveTransaction()
                transaction.doChallenge(activity, params, receiver, TransactionManager.CHALLENGE_TIMEOUT_MIN)
                logger.debug(TAG, "doChallenge called successfully")
            } catch (e: Throwable) {
                logger.error(TAG, "doChallenge failed: ${e.message}", e)
                // This path does not call close(); only the receiver closes the transaction.
                onResult(
                    ChallengeError(
                        "CHALLENGE_LAUNCH_ERROR", e.message ?: "Failed to start 3DS challenge"
                    )
                )
            }
        }
    }
}

/*
 * Holds a Braze request block together with its options, so that run() starts brazeAsync on
 * BrazeDispatchers and suspends until the deferred result is ready.
 */
package app.core

import com.braze.Braze
import kotlinx.coroutines.async

/**
 * Runs the Braze request block asynchronously on [BrazeDispatchers] and awaits its result.
 */
internal class AsyncBrazeRequestLambda(
    private val shouldForce: Boolean,
    private val argument: Any?,
    private val performOfflineCheck: Boolean,
    private val isBlockingRequest: Boolean,
    private val braze: Braze,
    private val block: suspend Braze.() -> Any?,
    private val fallback: () -> Any?
) {
    /**
     * The constructor values are passed through unchanged, and await rethrows to the caller of
     * run() any exception thrown inside the async block.
     */
    suspend fun run() = BrazeDispatchers.async {
        brazeAsync(
            shouldForce,
            argument,
            performOfflineCheck,
            isBlockingRequest,
            braze,
            block,
            fallback
        )
    }.await()
}

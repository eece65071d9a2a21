package com.braze.images

import android.os.Looper
import app.core.BackoffConfig
import app.core.BackoffDelayHandler
import app.core.BackoffState
import app.core.BackoffStateFactory
import app.core.DefaultDelayHandler
import app.core.RetryBackoffState
import com.braze.support.BrazeLogger

/**
 * Policy for retrying image downloads with a backoff delay between attempts.
 *
 * This class configures retry behavior for image downloads, including:
 * - Maximum number of attempts
 * - Backoff state used to compute the retry delays
 * - Configurable delay handler for retry delays
 *
 * @property maxAttempts The maximum number of attempts (initial + retries). Defaults to 3.
 * @property backoffStateProvider Function that provides the backoff state for each retry sequence.
 * @property retryDelayHandler Function that handles the delay, in milliseconds, before a retry.
 * @property abortCheck Function to check if retry loop should be aborted. Defaults to checking if on main thread.
 */
public class ImageDownloadRetryPolicy @JvmOverloads constructor(
    public val maxAttempts: Int = DEFAULT_MAX_ATTEMPTS,
    private val backoffStateProvider: () -> BackoffState = createDefaultBackoffState(),
    private val retryDelayHandler: (Long) -> Unit = BackoffDelayHandler(backoffStateFactory),
    private val abortCheck: () -> Boolean = isOnMainThreadCheck(),
) {
    /**
     * Convenience constructor accepting a direct BackoffState instance.
     *
     * The provided backoff state will be reused for all retry attempts.
     *
     * @param maxAttempts The maximum number of attempts (initial + retries). Defaults to 3.
     * @param backoffState The backoff state to use for all retry attempts.
     * @param retryDelayHandler Function to handle retry delays.
     * @param abortCheck Function to check if retry loop should be aborted.
     */
    public constructor(
        maxAttempts: Int = DEFAULT_MAX_ATTEMPTS,
        backoffState: BackoffState,
        retryDelayHandler: (Long) -> Unit = DefaultDelayHandler(backoffStateFactory),
        abortCheck: () -> Boolean = isOnMainThreadCheck(),
    ) : this(
        maxAttempts = maxAttempts,
        backoffStateProvider = { backoffState },
        retryDelayHandler = retryDelayHandler,
        abortCheck = abortCheck,
    )

    init {
        // Below 1, repeat would never run the operation, so construction fails with
        // IllegalArgumentException instead.
        require(maxAttempts >= 1) { "maxAttempts must be at least 1" }
    }

    /**
     * Executes a download operation with retry logic and backoff.
     *
     * This method will:
     * 1. Execute the operation
     * 2. If it fails (returns null), wait according to the backoff strategy and retry
     * 3. Continue until success or maxAttempts is reached
     *
     * Retries are aborted when [abortCheck] returns true, which by default is the case on the main thread.
     *
     * @param operation Function that performs the actual download. Must return a non-null value
     *                  on success or null on failure.
     * @return The result of the operation, or null if all attempts failed.
     */
    public fun <T : Any> executeWithRetry(operation: () -> T?): T? {
        // Get the backoff state for this retry sequence
        val backoffState = backoffStateProvider() as RetryBackoffState

        // Reset backoff state in case the same state instance was reused
        backoffState.attemptCount = 0

        // attempt is zero-based, so with maxAttempts 3 the operation runs at most three times,
        // with at most two delays between runs and none after the last.
        repeat(maxAttempts) { attempt ->
            BrazeLogger.brazelog(TAG) { attemptLogMessage(attempt, this) }

            val result = operation()

            // Only null counts as failure. Because T is bounded by Any, every non-null value is a
            // success.
            if (result != null) {
                // Success: reset backoff state and return result
                backoffState.attemptCount = 0
                // repeat is inline, so this returns from executeWithRetry itself and skips any
                // remaining attempts.
                return result
            }

            // If this was not the final attempt, check abort condition, wait before retrying using backoff
            if (attempt < maxAttempts - 1) {
                // Check if retry loop should be aborted (e.g., on main thread)
                if (abortCheck()) {
                    // The abort check runs only after a failed attempt that still has retries
                    // left. On the main thread by default, the operation therefore runs once and
                    // no delay is ever requested. With maxAttempts 1 the check is never called.
                    BrazeLogger.brazelog(TAG, BrazeLogger.Priority.E) { mainThreadAbortMessage(attempt) }
                    return null
                }

                // The delay is computed only after the abort check passes, so an aborted sequence
                // never advances the backoff state.
                val delayMillis = backoffState.nextDelayMs(backoffState.delayParams)
                BrazeLogger.brazelog(TAG) { retryLogMessage(attempt, delayMillis) }
                // The handler is called synchronously, so whatever it does with the delay finishes
                // before the next attempt starts.
                retryDelayHandler(delayMillis)
            }
        }

        // All attempts failed
        BrazeLogger.brazelog(TAG) { failureLogMessage(this) }
        // Reached only when every attempt returned null and no abort occurred.
        return null
    }

    public companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(ImageDownloadRetryPolicy::class.java)

        private val backoffStateFactory: BackoffStateFactory = BackoffStateFactory()

        /**
         * Default maximum number of attempts.
         */
        public const val DEFAULT_MAX_ATTEMPTS: Int = 3

        /**
         * Creates image download backoff state objects.
         *
         * Marking this as @JvmStatic makes it directly accessible from Java
         *
         * @param config Optional configuration.
         * @return A backoff state instance.
         */
        @JvmStatic
        @JvmOverloads
        public fun defaultBackoffStateProvider(config: BackoffConfig? = null): BackoffState =
            backoffStateFactory.createBackoffState(
                config,
            )

        /**
         * Creates a providers that generates image download backoff state objects.
         *
         * @return A backoff state provider configured for image download timing.
         */
        private fun createDefaultBackoffState(): () -> BackoffState =
            { defaultBackoffStateProvider() }

        /**
         * Provides a default abort check that returns true if running on the main thread.
         * This prevents retry delays from blocking the main thread.
         *
         * @return A lambda that checks if the current thread is the main thread.
         */
        private fun isOnMainThreadCheck(): () -> Boolean = { isOnMainThread() }

        /**
         * Checks if the current thread is the main thread.
         *
         * @return true if running on the main thread, false otherwise.
         */
        @Suppress("TooGenericExceptionCaught")
        private fun isOnMainThread(): Boolean = isMainThreadLooper()

        /**
         * Checks if the current thread is the main thread.
         *
         * @return true if running on the main thread, false otherwise.
         */
        private fun isMainThreadLooper(): Boolean {
            // myLooper is null on threads without a looper, so those threads never match the main
            // looper and are not treated as the main thread.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Adds 1 so the log is one-based; for example, attempt 0 with maxAttempts 3 logs "attempt
         * 1 of 3".
         */
        private fun attemptLogMessage(
            attempt: Int,
            policy: ImageDownloadRetryPolicy,
        ): String = "Image download attempt ${attempt + 1} of ${policy.maxAttempts}"

        private fun mainThreadAbortMessage(attempt: Int): String =
            "Refusing to sleep for image download retry on the main thread. " +
                "Aborting remaining retries after attempt ${attempt + 1}"

        private fun retryLogMessage(
            attempt: Int,
            delayMillis: Long,
        ): String = "Image download attempt ${attempt + 1} failed. Retrying after ${delayMillis}ms"

        private fun failureLogMessage(policy: ImageDownloadRetryPolicy): String =
            "Image download failed after ${policy.maxAttempts} attempts"
    }
}

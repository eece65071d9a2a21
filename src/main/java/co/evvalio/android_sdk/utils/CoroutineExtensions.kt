/*
 * Runs a Result-returning block so that ordinary exceptions become Result.failure, while coroutine
 * cancellation still propagates.
 */
package co.evvalio.android_sdk.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

fun <R> CoroutineScope.runCatchingException(block: CoroutineScope.() -> Result<R>): Result<R> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

package app.core

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Receives the next element of [channel], wrapped in a channel result.
 */
class ChannelReceiveLambda(private val channel: ReceiveChannel<*>) {
    /**
     * Suspends until an element or close; closing returns a result, not throws.
     */
    suspend fun receive() = channel.receiveCatching()
}

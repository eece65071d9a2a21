package app.core

import com.braze.support.BrazeLogger.brazelog

/**
 * Builds [FlushRequest] instances that flush pending Braze events.
 */
internal class FlushRequestFactory {
    /**
     * Creates a [FlushRequest] that flushes all pending Braze events.
     *
     * @param session The current [Session], or null if it could not be resolved.
     * If null, a message is logged but the request is still created.
     */
    fun createFlushPendingEventsRequest(session: Session?): FlushRequest {
        // A null session is only logged, never thrown, so a flush request is produced for every
        // caller.
        if (session == null) {
            brazelog { sessionIdMissingMessage() }
        }
        // The session is passed through unchanged, so the request carries null when none resolved.
        return FlushRequest(
            requestTrigger = RequestTrigger.FLUSH_PENDING_BRAZE_EVENTS,
            session = session
        )
    }

    private companion object {
        fun sessionIdMissingMessage() = "There should be a session ID here"
    }
}

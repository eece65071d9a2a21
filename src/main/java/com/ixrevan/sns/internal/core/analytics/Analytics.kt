/*
 * Builds JSON events for screen, control and popup actions and queues them in a shared list. The
 * first event after a flush launches one coroutine that waits a second, takes everything queued,
 * and posts it as a single JSON array with the current session id. A volatile flag guarded by a
 * lock ensures at most one flush is waiting at a time, and each event records its own timestamp
 * when it is built.
 */
package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.features.data.repository.analytics.TrackingApi
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects the SDK's analytics events and sends them to the server's tracking endpoint in
 * batches (one per second at most), under the session id.
 */
class Analytics(
    private val api: TrackingApi?,
    private val sessionId: () -> String,
) {
    /**
     * The queue is shared by caller threads and the flush coroutine; a copy-on-write list lets the
     * flush take a snapshot while other threads keep adding.
     */
    private val pending = CopyOnWriteArrayList<JSONObject>()
    /**
     * A SupervisorJob keeps one failing flush from cancelling the scope, so later batches still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile
    private var scheduled = false

    fun track(event: JSONObject) {
        // Without an API, events are dropped at once and never queued.
        if (api == null) return
        pending.add(event)
        schedule()
    }

    fun screenOpened(screen: Screen, idDocSetType: String?, payload: Map<String, Any?>) =
        track(event("screen", screen.name, idDocSetType, NavigationAction.Opened.name, null, payload))

    fun screenClosed(screen: Screen, idDocSetType: String?, payload: Map<String, Any?>) =
        track(event("screen", screen.name, idDocSetType, NavigationAction.Closed.name, null, payload))

    fun click(screen: Screen?, idDocSetType: String?, control: Control, popup: Popup?, payload: Map<String, Any?>?) =
        track(event("control", screen?.name, idDocSetType, NavigationAction.Clicked.name, control.name, payload, popup))

    fun popup(screen: Screen?, idDocSetType: String?, popup: Popup, action: NavigationAction, payload: Map<String, Any?>?) =
        track(event("popup", screen?.name, idDocSetType, action.name, null, payload, popup))

    /**
     * putOpt skips null values, so absent screen, control or popup keys are simply left out of the
     * event; payload values become strings, so 5 is sent as "5".
     */
    private fun event(kind: String, screen: String?, idDocSetType: String?, action: String, control: String?,
                      payload: Map<String, Any?>?, popup: Popup? = null): JSONObject = JSONObject().apply {
        put("kind", kind)
        putOpt("screen", screen)
        putOpt("idDocSetType", idDocSetType)
        put("action", action)
        putOpt("control", control)
        putOpt("popup", popup?.name)
        put("payload", JSONObject(payload.orEmpty().mapValues { it.value?.toString() }))
        put("ts", System.currentTimeMillis())
    }

    private fun schedule() {
        if (api == null) return
        // The check and set happen under one lock, so several track calls within the same second
        // start only one flush. For example, three events tracked 200 ms apart are sent as a
        // single batch of three.
        synchronized(this) {
            if (scheduled) return
            scheduled = true
        }
        scope.launch {
            delay(1000)
            // The flag is cleared before the queue is copied, so an event that arrives during
            // sending schedules a fresh delayed flush instead of being stranded.
            scheduled = false
            val batch = pending.toList()
            // JSONObject compares by identity, so only the copied events are removed; any event
            // added after the copy stays queued for the next batch.
            pending.removeAll(batch.toSet())
            if (batch.isEmpty()) return@launch
            val body = JSONArray(batch).toString().toRequestBody("application/json".toMediaType())
            try {
                api.trackEvents(sessionId(), body)
            } catch (e: Exception) {
                // Analytics are best effort; a failed batch is dropped.
            }
        }
    }

    companion object {
        /** The running SDK's analytics, for code without a screen at hand. */
        @Volatile
        @JvmStatic
        var current: Analytics? = null
    }
}

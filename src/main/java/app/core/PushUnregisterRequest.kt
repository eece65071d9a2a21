/*
 * Sends the device's push token to the push/unregister endpoint, which is built from the base URL,
 * and reports the outcome through the event sink. toJsonObject extends the base payload with the
 * token and, when present, the user id. A JSON error yields null instead of a body. On success, a
 * PushUnregisterRequestedEvent is emitted. Failures and local rate limiting emit a
 * PushUnregisterResultEvent that carries a retry hint and the HTTP status when it is known.
 */
package app.core

import com.braze.events.d_2
import com.braze.requests.util.RequestTarget
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

/**
 * This request is to tell Braze to stop sending push messages to the current device.
 */
class PushUnregisterRequest(
    backoffConfig: BackoffConfig,
    baseUrlForRequests: String,
    userId: String?,
    private val pushToken: String,
    private val deviceId: String
) : BaseRequest(
    requestTarget = RequestTarget("${baseUrlForRequests}push/unregister"),
    userId = userId,
    backoffConfig = backoffConfig
) {
    override val requestType: RequestType = RequestType.PUSH_UNREGISTER

    /**
     * This marks the request itself as retriable. onFailure separately works out a retry hint for
     * each failure and puts it in the result event.
     */
    override val isRetriable: Boolean = true

    override val isCacheable: Boolean = false

    override fun toJsonObject(): JSONObject? {
        // A null base payload is passed on as null, so no push_token is added to it.
        val jsonObject = super.toJsonObject() ?: return null
        try {
            // User might be anonymous
            if (!userId.isNullOrBlank()) {
                jsonObject.put("user_id", userId)
            }
            jsonObject.put("push_token", pushToken)
        } catch (e: JSONException) {
            brazelog(W, e) { jsonErrorMessage() }
            return null
        }
        return jsonObject
    }

    override fun onSuccess(eventManager: d_2?, eventSink: EventSink, responseBody: Response?) {
        super.onSuccess(eventManager, eventSink, responseBody)
        brazelog { successMessage() }
        eventSink.addEvent(PushUnregisterRequestedEvent(deviceId), PushUnregisterRequestedEvent::class.java)
    }

    override fun onFailure(eventManager: d_2?, eventSink: EventSink, error: RequestError) {
        super.onFailure(eventManager, eventSink, error)
        val httpError = error as? HttpRequestError
        val statusCode = httpError?.response?.statusCode
        // Only HTTP errors can be retriable. For example, status 503 gives true and 404 gives
        // false. A missing or non-positive status also gives true.
        val isRetriable = if (httpError != null) {
            // If a 429 occurred, we should retry the request
            statusCode == null || statusCode <= 0 || statusCode == 429 || statusCode >= 500
        } else {
            false
        }
        // Falls back to a fixed message when the error has none, so both the log line and the
        // result event always carry text.
        val errorMessage = error.errorMessage ?: "Failed to unregister push with Braze."
        brazelog(W) { failureMessage(errorMessage, isRetriable, statusCode) }
        eventSink.addEvent(
            PushUnregisterResultEvent(
                deviceId = deviceId,
                message = errorMessage,
                isRetriable = isRetriable,
                httpStatusCode = statusCode
            ),
            PushUnregisterResultEvent::class.java
        )
    }

    /**
     * Unlike onFailure, this does not call the base handler. It always reports the attempt as
     * retriable, with no status code.
     */
    override fun onRateLimited(eventManager: d_2, eventSink: EventSink) {
        brazelog(W) { rateLimitedMessage() }
        eventSink.addEvent(
            PushUnregisterResultEvent(
                deviceId = deviceId,
                message = "Request was rate limited locally by the Braze SDK.",
                isRetriable = true,
                httpStatusCode = null
            ),
            PushUnregisterResultEvent::class.java
        )
    }

    private companion object {
        fun jsonErrorMessage() = "Experienced JSONException while creating PushUnregisterRequest. Returning null."
        fun successMessage() = "PushUnregisterRequest executed successfully."
        fun failureMessage(message: String, isRetriable: Boolean, httpStatusCode: Int?) =
            "PushUnregisterRequest failed. error=$message isRetriable=$isRetriable httpStatusCode=$httpStatusCode"
        fun rateLimitedMessage() = "PushUnregisterRequest rejected due to local rate limiting."
    }
}

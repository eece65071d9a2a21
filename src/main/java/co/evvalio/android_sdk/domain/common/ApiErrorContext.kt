/*
 * Holds the details of a failed API call and turns them into a snake_case-keyed map for Sentry.
 */
package co.evvalio.android_sdk.domain.common

/**
 * timestamp defaults to the wall-clock time at construction.
 */
data class ApiErrorContext(
    val endpoint: String,
    val httpMethod: String,
    val statusCode: Int? = null,
    val errorBody: String? = null,
    val requestId: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val durationMs: Long? = null,
    val sessionId: String? = null,
    val paymentMethod: String? = null,
) {
    fun toSentryContext(): Map<String, Any> {
        // Null optional fields are left out, so every value in the map is non-null, while
        // endpoint, http_method and timestamp are always present.
        return buildMap {
            put("endpoint", endpoint)
            put("http_method", httpMethod)
            statusCode?.let { put("status_code", it) }
            errorBody?.let { put("error_body", it) }
            requestId?.let { put("request_id", it) }
            put("timestamp", timestamp)
            durationMs?.let { put("duration_ms", it) }
            sessionId?.let { put("session_id", it) }
            paymentMethod?.let { put("payment_method", it) }
        }
    }
}

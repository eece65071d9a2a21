package com.braze.communication

import com.braze.requests.util.RequestTarget
import org.json.JSONObject

/**
 * a_2 does not throw on failure. It returns responseCode -1 or a real status with a null
 * jsonResponse, so callers must check both.
 */
interface IHttpConnector {
    /**
     * Executes a request for the given target
     */
    fun b(
        target: RequestTarget,
        requestHeaders: Map<String, String>,
        requestBody: JSONObject
    ): HttpConnectorResult

    /**
     * Container for the HTTP response
     */
    data class HttpConnectorResult(
        /**
         * The http status code from the response
         */
        val responseCode: Int,
        /**
         * The headers from the response
         */
        val responseHeaders: Map<String, String> = mapOf(),
        /**
         * The JSON body of the response
         */
        val jsonResponse: JSONObject? = null
    )
}

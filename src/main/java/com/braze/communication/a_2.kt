/*
 * Sends a JSON body by HTTP POST to a request target's URL and returns the status code, headers
 * and parsed JSON reply. The public method tags the thread's traffic, has the companion helper
 * build the connection and write the body, and then reads the response. On any exception it logs
 * the failure and returns the status and headers read before the failure, with no JSON body.
 */
package com.braze.communication

import android.net.TrafficStats
import app.core.ha
import app.core.vi
import com.braze.requests.util.RequestTarget
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.h_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * HTTP connector that POSTs a JSON body and parses the JSON response.
 */
class a_2 : IHttpConnector {
    override fun b(
        target: RequestTarget,
        requestHeaders: Map<String, String>,
        requestBody: JSONObject
    ): IHttpConnector.HttpConnectorResult {
        // Tag this thread's traffic for network monitoring
        TrafficStats.setThreadStatsTag(1337)

        // The code stays -1 when the failure comes before a response code is read.
        var responseCode = -1
        var responseHeaders: Map<String, String> = emptyMap()

        try {
            val connection = a(target.c, requestBody, requestHeaders)
            responseCode = connection.responseCode
            responseHeaders = h_2.a(connection.headerFields)
            // Returning inside use closes the reader before the result leaves. A body that is not
            // valid JSON throws into the catch, which keeps the code and headers already read.
            ha.a(connection).bufferedReader().use { json ->
                return IHttpConnector.HttpConnectorResult(
                    responseCode,
                    responseHeaders,
                    JSONObject(json.readText())
                )
            }
        } catch (e: java.lang.Exception) {
            brazelog(BrazeLogger.Priority.E, e) {
                a(target)
            }
        }

        return IHttpConnector.HttpConnectorResult(
            responseCode,
            responseHeaders
        )
    }

    private companion object {
        fun a(target: RequestTarget): String {
            return "Failed request to [$target]"
        }

        @Throws(IOException::class)
        fun a(
            url: URL,
            body: JSONObject,
            requestHeaders: Map<String, String>
        ): HttpURLConnection {
            val json = body.toString()
            val bytes = json.toByteArray(Charset.forName("UTF-8"))
            val connection = vi.a.a(url)
            requestHeaders.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }
            connection.apply {
                connectTimeout = 15000
                readTimeout = 25000
                useCaches = false
                instanceFollowRedirects = false
                requestMethod = "POST"
                doOutput = true
                // Fixed-length mode needs the exact byte count, so it takes the UTF-8 byte length,
                // not the string length.
                setFixedLengthStreamingMode(bytes.size)
                outputStream.use { it.write(bytes) }
            }

            return connection
        }
    }
}

/*
 * Sorts a thrown error into a network, server or unknown analytics category by checking I/O
 * exception types and message text, then HTTP status ranges.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

object AnalyticsErrorClassifier {
    fun determineErrorType(error: Throwable): AnalyticsErrorType =
        when {
            // The first matching branch wins, so a message containing "network" in any case gives
            // NETWORK even for a 5xx HttpException.
            error is UnknownHostException ||
                error is SocketTimeoutException ||
                error is ConnectException ||
                error is IOException ||
                error.message?.contains("network", ignoreCase = true) == true ->
                AnalyticsErrorType.NETWORK

            error is HttpException && error.code() in 400..499 ->
                AnalyticsErrorType.NETWORK

            // Example: code 503 with no "network" in the message gives SERVER.
            error is HttpException && error.code() in 500..599 ->
                AnalyticsErrorType.SERVER

            // A null message makes this check false, so the error falls through to UNKNOWN.
            error.message?.contains("server", ignoreCase = true) == true ->
                AnalyticsErrorType.SERVER

            else ->
                AnalyticsErrorType.UNKNOWN
        }
}

/*
 * Translates exceptions from network calls into the SDK's own exception types: connection failures
 * and socket timeouts become InternetConnectionException, and Retrofit HTTP failures become an SDK
 * HttpException. That HttpException carries an ApiErrorContext built from the caller's request
 * info, the raw response and the current session; anything else is wrapped in UnknownException.
 */
package co.evvalio.android_sdk.data.common.remote.mapper

import co.evvalio.android_sdk.data.common.model.InternetConnectionException
import co.evvalio.android_sdk.data.common.model.UnknownException
import co.evvalio.android_sdk.domain.common.ApiErrorContext
import co.evvalio.android_sdk.domain.common.Session

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.HttpException

class NetworkExceptionMapper @Inject constructor(
    private val session: Session,
) {
    /**
     * Caller-supplied request details; when given, each field takes priority over what the raw
     * response reports.
     */
    data class RequestInfo(
        val endpoint: String,
        val method: String,
    )

    fun map(
        remoteException: Throwable,
        info: RequestInfo? = null,
        requestId: String? = null,
    ): Throwable =
        when (remoteException) {
            is ConnectException,
            is SocketTimeoutException,
            -> InternetConnectionException("Timeout")
            is HttpException -> {
                val response = remoteException.response()
                // Falls back to the URL of the request behind the response, then to "unknown" when
                // no response is available.
                val endpoint =
                    info?.endpoint
                        ?: response
                            ?.raw()
                            ?.request
                            ?.url
                            ?.toString()
                        ?: "unknown"

                val method =
                    info?.method
                        ?: response
                            ?.raw()
                            ?.request
                            ?.method
                        ?: "unknown"

                val responseCode = response?.code()
                // A blank error body is stored as null, so the context never holds empty text.
                val errorBody =
                    response
                        ?.errorBody()
                        ?.string()
                        ?.takeIf { it.isNotBlank() }

                val context = ApiErrorContext(
                    endpoint = endpoint,
                    httpMethod = method,
                    statusCode = responseCode,
                    errorBody = errorBody,
                    timestamp = System.currentTimeMillis(),
                    sessionId = session.sessionId,
                    requestId = requestId,
                )

                // The fully qualified name is needed because this SDK type shares its simple name
                // with the imported retrofit2.HttpException.
                co.evvalio.android_sdk.data.common.model.HttpException(remoteException.message(), context)
            }
            else -> UnknownException(remoteException, remoteException.message)
        }
}

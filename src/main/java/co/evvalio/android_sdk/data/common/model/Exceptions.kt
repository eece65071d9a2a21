package co.evvalio.android_sdk.data.common.model

import co.evvalio.android_sdk.domain.common.ApiErrorContext

/**
 * The gateway answered, but with an error status; code is its error code when it sent one.
 */
class RequestFailedException(val code: Int?, msg: String) : Exception(msg)

/**
 * The gateway could not be reached in time.
 */
class InternetConnectionException(msg: String) : Exception(msg)

/**
 * Any other failure of a request; the original throwable is the cause.
 */
class UnknownException(cause: Throwable, msg: String?) : Exception(msg, cause)

/**
 * An HTTP error response, with what is known of the request that got it.
 */
class HttpException(msg: String?, val errorContext: ApiErrorContext?) : Exception(msg)

/**
 * The gateway's Google Pay answer could not be used.
 */
class GooglePayFailedException(msg: String, cause: Throwable? = null) : Exception(msg, cause)

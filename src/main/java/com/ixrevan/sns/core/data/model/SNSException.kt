package com.ixrevan.sns.core.data.model

/** Errors the SDK reports: from the server (Api), the network, or anything else (Unknown). */
sealed class SNSException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The server refused a request: its HTTP code, error code and description. */
    class Api(
        val code: Int?,
        val errorCode: Int?,
        val description: String?,
        cause: Throwable? = null,
    ) : SNSException(description ?: "API error $code", cause)

    class Network(cause: Throwable?) : SNSException(cause?.message ?: "Network error", cause)

    class Unknown(cause: Throwable?) : SNSException(cause?.message ?: "Unknown error", cause)
}

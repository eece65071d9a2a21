package com.zalmeza.android.fpjs_pro

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An identification failure as the client reports it: the server's request id when there was
 * one, and a readable description.
 */
abstract class Error(val requestId: String, val description: String?) {

    /**
     * The form Java subclasses call: bit 0 of mask leaves the request id unknown, bit 1 the
     * description empty.
     */
    constructor(requestId: String?, description: String?, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0 || requestId == null) UNKNOWN_REQUEST_ID else requestId,
        if (mask and 2 != 0) null else description,
    )

    override fun toString(): String = "${javaClass.simpleName}(requestId=$requestId, description=$description)"

    companion object {
        const val UNKNOWN_REQUEST_ID = ""
    }
}

/** The request could not reach the server or the connection failed. */
class NetworkError(description: String?) : Error(UNKNOWN_REQUEST_ID, description) {
    /** Java form: bit 0 of mask gives the default description. */
    constructor(description: String?, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) "Network error" else description)
}

/** The server or the client failed for a reason with no error of its own. */
class UnknownError(requestId: String, description: String?) : Error(requestId, description) {
    /** Java form: bit 0 of mask leaves the request id unknown, bit 1 gives the default description. */
    constructor(requestId: String?, description: String?, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0 || requestId == null) UNKNOWN_REQUEST_ID else requestId,
        if (mask and 2 != 0) "Unknown error" else description,
    )
}

/** The server did not answer within the configured timeout. */
class ClientTimeout : Error(UNKNOWN_REQUEST_ID, "Client timeout")

/** The server does not know the API key of the configuration. */
class ApiKeyNotFound(requestId: String) : Error(requestId, "API key not found") {
    companion object {
        /** Dispatch noise; fixed at 0 like the other noise arguments (see the internal Noise sources). */
        @JvmStatic
        fun sampledValue(): Int = 0
    }
}

/** The server's answer was not the expected JSON. */
class ResponseCannotBeParsed(requestId: String) :
    Error(requestId, "Response cannot be parsed") {
    companion object {
        /** Dispatch noise; fixed at 0 like the other noise arguments (see the internal Noise sources). */
        @JvmStatic
        fun component5(): Int = 0
    }
}

/** Carries an [Error] through code that fails with exceptions, such as coroutines. */
class FingerprintException(val error: Error) : Exception(error.description)

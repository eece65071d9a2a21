package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.domain.common.ErrorTypeKt

/**
 * The error_type value sent with analytics events: network_error, server_error or unknown_error.
 */
object ErrorType {
    fun from(error: Throwable): String = ErrorTypeKt.errorType(error.message)

    /**
     * A failure that carries a gateway error code is a server error; otherwise its message decides.
     */
    fun from(result: EvvalioResult): String = when (result) {
        is EvvalioResult.Failure ->
            if (result.errorCode != null) "server_error" else ErrorTypeKt.errorType(result.errorMessage)
        else -> ErrorTypeKt.errorType(null)
    }
}

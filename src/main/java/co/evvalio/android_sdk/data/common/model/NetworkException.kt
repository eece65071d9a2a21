/*
 * Turns an HttpException's error context, if any, into a Sentry context map; other throwables give
 * null.
 */
package co.evvalio.android_sdk.data.common.model

internal fun Throwable.toErrorContext(): Map<String, Any>? {

    return when (this) {
        is HttpException -> {
            errorContext?.toSentryContext()
        }

        else -> null
    }
}

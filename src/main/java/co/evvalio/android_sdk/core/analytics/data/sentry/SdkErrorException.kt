/*
 * Defines a plain exception type that carries only a message.
 */
package co.evvalio.android_sdk.core.analytics.data.sentry

/**
 * Sentry's send filter always passes events whose throwable is this type.
 */
class SdkErrorException(errorMessage: String) : Exception(errorMessage)

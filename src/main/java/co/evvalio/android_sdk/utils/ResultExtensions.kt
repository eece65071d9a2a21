package co.evvalio.android_sdk.utils

/**
 * Helper for converting any value to Kotlin Result
 */
fun <T> T.toResult(): Result<T> = Result.success(this)

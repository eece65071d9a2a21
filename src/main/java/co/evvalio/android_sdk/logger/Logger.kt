package co.evvalio.android_sdk.logger

/**
 * Logging used across the SDK; the tag names the class that logs.
 */
interface Logger {
    fun debug(tag: String, message: String)

    fun warning(tag: String, message: String)

    /**
     * A null message is logged as an empty line; the throwable, if any, is logged with it.
     */
    fun error(tag: String, msg: String?, throwable: Throwable?)
}

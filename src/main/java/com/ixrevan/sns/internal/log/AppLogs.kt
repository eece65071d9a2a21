package com.ixrevan.sns.internal.log

import android.util.Log
import com.ixrevan.sns.internal.log.cacher.LogCacheRegistry

/** Where a log line goes besides logcat: KIBANA lines are also queued for upload to the server log. */
enum class LoggerType {
    LOGCAT,
    KIBANA,
}

/**
 * A logger writing to logcat, and for KIBANA also to the registered log caches. The throwable is
 * optional.
 */
class SnsLogger(private val types: List<LoggerType>) {

    @JvmOverloads
    fun v(tag: String, message: String, t: Throwable? = null) = write(Log.VERBOSE, tag, message, t)

    @JvmOverloads
    fun d(tag: String, message: String, t: Throwable? = null) = write(Log.DEBUG, tag, message, t)

    @JvmOverloads
    fun i(tag: String, message: String, t: Throwable? = null) = write(Log.INFO, tag, message, t)

    @JvmOverloads
    fun w(tag: String, message: String, t: Throwable? = null) = write(Log.WARN, tag, message, t)

    @JvmOverloads
    fun e(tag: String, message: String, t: Throwable? = null) = write(Log.ERROR, tag, message, t)

    private fun write(priority: Int, tag: String, message: String, t: Throwable?) {
        if (LoggerType.LOGCAT in types) {
            Log.println(priority, tag, if (t != null) message + "\n" + Log.getStackTraceString(t) else message)
        }
        if (LoggerType.KIBANA in types && priority >= Log.WARN) {
            LogCacheRegistry.post(tag, message, t)
        }
    }
}

/**
 * The SDK's log. The aliases (INSTANCE, instance, common, holder, shared, errors) are the same
 * object, so each caller's `AppLogs.x.logger` reaches the one logger.
 */
object AppLogs {

    @JvmField
    val logger = SnsLogger(listOf(LoggerType.LOGCAT, LoggerType.KIBANA))

    @JvmField
    val instance: AppLogs = this

    @JvmField
    val common: AppLogs = this

    @JvmField
    val holder: AppLogs = this

    @JvmField
    val shared: AppLogs = this

    @JvmField
    val errors: AppLogs = this

    @JvmStatic
    fun forTypes(types: List<LoggerType>): SnsLogger = SnsLogger(types)

    @JvmStatic
    fun v(tag: String, message: String) = logger.v(tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = logger.i(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = logger.w(tag, message)
}

/** The log tag of an object: its class's simple name. */
fun Any.tagOf(): String = LogTagProvider.tagOf(this)

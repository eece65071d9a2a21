package com.sp.shuftipro_sdk.utilities

import android.util.Log

/**
 * A helper singleton to simplify logging with dynamic tags derived from the call site.
 *
 * ## Dynamic Tag Generation
 * Instead of manually specifying the tag (class name) on every log call, this class
 * inspects the [Thread.getStackTrace] to automatically determine the class name
 * of the function that called the log method (e.g., w(), e()).
 *
 * ## Log Level Organization
 *
 * * e() (ERROR):    Use for unexpected issues (null returns, parse failures, network timeouts,
 * missing configs).
 * * w() (WARNING):  Use for recoverable issues or important state changes (retrying APIs,
 * auth timeouts, milestone completions).
 */
object AppLog {

    /**
     * Determines the name of the class that called the logging function.
     *
     * This function inspects the Thread's stack trace to bypass internal logging wrappers.
     *
     * @return The simple class name of the caller, or "App" if it cannot be determined.
     */
    private val callerClassName: String
        get() {
            // Skips frames from this object, from java.lang (such as Thread.getStackTrace
            // itself) and from dalvik.system (the VM stack helper), so the first remaining
            // frame is the caller. If no frame is left, first()
            // throws and the tag falls back to "App".
            try {
                return Thread.currentThread().stackTrace
                    .first {
                        it.className != AppLog::class.java.name &&
                            !it.className.startsWith("java.lang") &&
                            !it.className.startsWith("dalvik.system")
                    }
                    .let { it.className.substringAfterLast('.') }
            } catch (e: Exception) {
                return "App"
            }
        }

    fun e(message: String?, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.e(callerClassName, message, throwable)
        } else {
            // Null is turned into the text "null" because the two-argument Log call takes a
            // non-null message.
            Log.e(callerClassName, message.toString())
        }
    }

    fun w(message: String?, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.w(callerClassName, message, throwable)
        } else {
            Log.w(callerClassName, message.toString())
        }
    }

    /**
     * For example, "1234567890" becomes "1234****7890". Up to eight characters are fully starred,
     * so "abcd" becomes "****". Null and empty input both give the literal "null".
     */
    fun mask(value: String?, prefixLen: Int = 4, suffixLen: Int = 4): String {
        if (value.isNullOrEmpty()) return "null"
        if (value.length <= prefixLen + suffixLen) return "*".repeat(value.length)
        return value.take(prefixLen) + "****" + value.takeLast(suffixLen)
    }
}

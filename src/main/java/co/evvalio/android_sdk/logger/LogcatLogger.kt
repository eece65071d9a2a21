/*
 * Each Logger level goes straight to the matching android.util.Log call, with the tag passed
 * through unchanged.
 */
package co.evvalio.android_sdk.logger

import android.util.Log
import javax.inject.Inject

/**
 * Writes the SDK's log lines to Logcat.
 */
class LogcatLogger @Inject constructor() : Logger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg.orEmpty(), throwable)
    }
}

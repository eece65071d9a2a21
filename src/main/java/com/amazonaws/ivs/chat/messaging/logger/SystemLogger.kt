/*
 * Writes each ChatLogger message to Logcat under one tag with a colored marker per level; errors
 * pass through Sentry's Logcat adapter with the throwable.
 */
package com.amazonaws.ivs.chat.messaging.logger

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

internal class SystemLogger(private val tag: String = "IVSChat") : ChatLogger {
    override fun debug(message: String) {
        Log.d(tag, "🟤 $message")
    }

    override fun error(message: String, e: Throwable?) {
        SentryLogcatAdapter.e(tag, "🔴 $message", e)
    }

    override fun info(message: String) {
        Log.i(tag, "🟢 $message")
    }
}

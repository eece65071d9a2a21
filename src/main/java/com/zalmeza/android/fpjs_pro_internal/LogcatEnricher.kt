/*
 * Enricher that writes messages to logcat at error level through Sentry's logcat adapter, with one
 * entry per line.
 */
package com.zalmeza.android.fpjs_pro_internal

import io.sentry.android.core.SentryLogcatAdapter

import org.json.JSONObject

class LogcatEnricher : Enricher {
    override fun printJson(obj: JSONObject) {
        obj.toString(2)
    }

    override fun logLines(o: Any, s: String?) {
        // The text is prefixed with the object's canonical class name, and a null s appears as
        // "null"; each line after splitting goes out as its own entry under the same tag.
        val lines = ("${o.javaClass.canonicalName}: ${"${s}"}").split("\n")
        lines.forEach { SentryLogcatAdapter.e("ZalmeZa", it) }
    }
}

/*
 * Renders a throwable's stack frames one per line, joined by newlines, giving an empty string when
 * the frames cannot be read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StackTraceFormatter {

    fun formatStackTrace(e: Throwable): String {
        val frames = runCatching { e.stackTrace }
            .toOutcome()
            .getOrDefault(null) ?: emptyArray<StackTraceElement>()
        return frames.filterNotNull().joinToString(separator = "\n") { it.toString() }
    }
}

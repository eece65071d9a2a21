/*
 * Returns the ID of the JVM default time zone. The context parameter fits the function type but is
 * never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

internal class TimeZoneIdGetter : (SafeWithTimeoutProContext) -> String {

    override fun invoke(context: SafeWithTimeoutProContext): String {
        return getTimeZoneId(context)
    }

    fun getTimeZoneId(context: SafeWithTimeoutProContext): String =
        TimeZone.getDefault().id
}

package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

internal class TimeZoneIdGetter : (SafeWithTimeoutProContext) -> String {

    override fun invoke(context: SafeWithTimeoutProContext): String {
        val getTimeZoneId = getTimeZoneId(context)
        return getTimeZoneId
    }

    /**
     * Returns the process default zone ID, for example "America/New_York", from
     * TimeZone.getDefault().
     */
    fun getTimeZoneId(context: SafeWithTimeoutProContext): String =
        TimeZone.getDefault().id
}

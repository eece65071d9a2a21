/*
 * Returns the global automatic time zone setting, read through the SettingsReader's content
 * resolver; invoke delegates here.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class AutoTimeZoneGetter(private val readTimeZone: SettingsReader) :
    () -> Int {

    override fun invoke(): Int {
        return readAutoTimeZone()
    }

    fun readAutoTimeZone(): Int {
        return Settings.Global.getInt(
            readTimeZone.contentResolver,
            Settings.Global.AUTO_TIME_ZONE
        )
    }
}

/*
 * Keeps one reminder time per live event in the app's private "live_reminder" preferences, keyed
 * by "event_" plus the event id. Writes go through apply, so they are saved in the background.
 */
package com.obvitec.cpt.ui.live

import android.content.Context
import android.content.SharedPreferences

object LiveReminderStore {
    const val PREFERENCES_NAME = "live_reminder"
    const val EVENT_KEY_PREFIX = "event_"

    fun getPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Null ids and non-positive times are ignored, so a stored time is always positive and -1 can
     * mean none.
     */
    fun setReminder(context: Context, eventId: Long?, reminderTime: Long) {
        if (eventId == null || reminderTime <= 0) {
            return
        }

        getPreferences(context)
            .edit()
            .putLong("$EVENT_KEY_PREFIX$eventId", reminderTime)
            .apply()
    }

    /**
     * -1 stands for no id or no stored reminder.
     */
    fun getReminderTime(context: Context, eventId: Long?): Long {
        if (eventId == null) {
            return -1L
        }

        return getPreferences(context).getLong("$EVENT_KEY_PREFIX$eventId", -1L)
    }

    fun clearReminder(context: Context, eventId: Long?) {
        if (eventId == null) {
            return
        }

        getPreferences(context)
            .edit()
            .remove("$EVENT_KEY_PREFIX$eventId")
            .apply()
    }
}

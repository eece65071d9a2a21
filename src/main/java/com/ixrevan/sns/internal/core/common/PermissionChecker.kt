/*
 * Answers whether a special permission that has no runtime dialog is currently on, given by one of
 * two string constants. Each check asks the system directly every time, with nothing cached.
 */
package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Checks the permissions that are not runtime permissions (system settings, notifications). */
object PermissionChecker {
    const val WRITE_SETTINGS = "write_settings"
    const val NOTIFICATIONS = "notifications"

    @JvmStatic
    fun isGranted(context: Context, specialPermission: String): Boolean = when (specialPermission) {
        // Before Android M the write-settings permission was granted at install time, so it counts
        // as granted there.
        WRITE_SETTINGS -> Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)
        // Unknown permission names are reported as granted.
        NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        else -> true
    }
}

/*
 * Handles the notification permission. Below Android 13, isGranted reads the app-level
 * notification switch. On 13+ it checks the post-notifications runtime permission. requestIfNeeded
 * asks once automatically and remembers that in a SharedPreferences store named push, so a denial
 * is never asked again and no guidance follows. requestFromSettings either opens the app details
 * page or asks for the permission. After a permanent denial from that path, it shows a dialog that
 * leads to settings.
 */
package com.obvitec.cpt.push

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.obvitec.cpt.R
import com.obvitec.cpt.demo.dialog.MessageDialog
import com.obvitec.cpt.util.AndroidVersion

/**
 * Android 13 通知权限。
 */
object PushNotificationHelper {

    private const val PREFS_NAME = "push"
    private const val AUTO_REQUEST_KEY = "notification_permission_auto_requested"

    @JvmStatic
    fun isGranted(context: Context): Boolean {
        if (!AndroidVersion.isAndroid13()) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        return XXPermissions.isGrantedPermission(context, PermissionLists.getPostNotificationsPermission())
    }

    /** 低于 Android 13 或已授权时打开应用详情页，否则申请通知权限 */
    @JvmStatic
    fun requestFromSettings(activity: Activity) {
        // Below Android 13 there is no runtime permission to ask for, so the user can only change
        // notifications in the app details page.
        if (!AndroidVersion.isAndroid13()) {
            AppUtils.launchAppDetailsSettings()
            return
        }
        if (isGranted(activity)) {
            AppUtils.launchAppDetailsSettings()
            return
        }
        requestPostNotificationPermission(activity, true)
    }

    /**
     * 仅 Android 13+ 且未授权、且尚未自动申请过时申请一次。
     * 被拒绝时不弹引导框。
     */
    @JvmStatic
    fun requestIfNeeded(activity: Activity) {
        if (!AndroidVersion.isAndroid13() || isGranted(activity)) {
            return
        }
        val prefs = SPUtils.getInstance(PREFS_NAME)
        if (prefs.getBoolean(AUTO_REQUEST_KEY, false)) {
            return
        }
        // The flag is saved before the request is made, so even if the activity is closing and no
        // prompt appears, the automatic request is not tried again.
        prefs.put(AUTO_REQUEST_KEY, true, false)
        requestPostNotificationPermission(activity, false)
    }

    private fun requestPostNotificationPermission(activity: Activity, fromSettings: Boolean) {
        // The request is skipped for a finishing or destroyed activity, since no prompt can be
        // shown for it.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val permissions = XXPermissions.with(activity)
        permissions.permission(PermissionLists.getPostNotificationsPermission())
        // Both lists go to onPermissionDenied, which returns at once when nothing was denied.
        permissions.request { grantedList, deniedList ->
            onPermissionDenied(fromSettings, activity, grantedList, deniedList)
        }
    }

    private fun onPermissionDenied(
        fromSettings: Boolean,
        activity: Activity,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>,
    ) {
        if (deniedList.isEmpty()) {
            return
        }
        // Automatic requests end silently on denial; only the settings path can show the guidance
        // dialog.
        if (!fromSettings) {
            return
        }
        if (activity !is BaseActivity) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The dialog appears only when the denial is permanent, where asking again would not show
        // the system prompt and settings are the only way left.
        if (!XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
            return
        }
        MessageDialog.Builder(activity)
            .setTitle(R.string.common_permission_alert)
            .setMessage(R.string.push_notification_permission_goto_settings)
            .setConfirm(R.string.common_permission_goto)
            .setCancel(null)
            .setCancelable(false)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    AppUtils.launchAppDetailsSettings()
                }
            })
            .show()
    }
}

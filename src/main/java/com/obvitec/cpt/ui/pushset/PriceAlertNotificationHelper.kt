/*
 * Holds process-wide state for the price-alert notification prompts: a banner on each screen and a
 * popup asking the user to turn on system notifications. Two flags, dismissed for banners and
 * settingsOpened for the popup, stay set until resetState, so closing either prompt hides it on
 * every screen. Banners are tracked through weak references so dismissAll can hide all live ones
 * at once. Both prompts are skipped whenever the system reports notifications as enabled.
 */
package com.obvitec.cpt.ui.pushset

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.pushset.popup.PriceAlertNotificationPopup
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

object PriceAlertNotificationHelper {
    private var settingsOpened: Boolean = false
    private var dismissed: Boolean = false
    private val bannerViews = mutableListOf<WeakReference<View>>()
    /**
     * 重置所有通知引导状态。
     *
     * 在页面初始化时调用。
     */
    fun resetState() {
        settingsOpened = false
        dismissed = false
    }
    /**
     * 为通知引导 banner 绑定点击事件并记录视图。
     *
     * @param banner 价格提醒页面的通知引导视图容器。
     * @param context 用于检查通知权限的上下文。
     *
     * @see R.id.tv_price_alert_notify_enable
     * @see R.id.iv_price_alert_notify_close
     * @see PriceAlertNotificationHelper.openAppSettings
     * @see PriceAlertNotificationHelper.dismissBanner
     */
    fun bindBanner(banner: View, context: Context) {
        registerBanner(banner)
        banner.visibility =
            if (notificationsEnabled(context) || dismissed) View.GONE else View.VISIBLE
        banner.findViewById<View>(R.id.tv_price_alert_notify_enable)?.setOnClickListener {
            openAppSettings()
        }
        banner.findViewById<View>(R.id.iv_price_alert_notify_close)?.setOnClickListener {
            dismissBanner()
        }
    }

    /**
     * 跳转到系统应用详情设置页。
     */
    private fun openAppSettings() {
        AppUtils.launchAppDetailsSettings()
    }
    /**
     * 隐藏通知引导并阻止后续展示。
     *
     * @see PriceAlertNotificationHelper.dismissAll
     */
    @JvmStatic
    fun dismissBanner() {
        dismissAll()
    }

    /**
     * 展示通知开关引导弹窗。
     *
     * @param context 用于构建弹窗与通知状态检测。
     * @param popupRef 当前持有的弹窗引用，允许复用。
     * @return 可复用的弹窗实例，未展示时返回 null。
     *
     * @see PriceAlertNotificationPopup
     * @see PriceAlertNotificationHelper.notificationsEnabled
     */
    fun showNotifyPopup(
        context: Context,
        popupRef: PriceAlertNotificationPopup?
    ): PriceAlertNotificationPopup? {
        if (notificationsEnabled(context)) {
            // With notifications enabled, an open popup is closed and null is returned, so the
            // caller drops its reference.
            if (popupRef?.isShow() == true) popupRef.dismiss()
            return null
        }
        // After the first popup callback or suppressPopup, no new popup is created: a popup that
        // is still showing is returned, otherwise null. For example, the user opens settings and
        // comes back without enabling notifications, so onResume gets null.
        if (settingsOpened) {
            return popupRef?.takeIf { it.isShow() }
        }
        // A popup that is already open is reused rather than showing a second one.
        if (popupRef?.isShow() == true) {
            return popupRef
        }
        val popup = PriceAlertNotificationPopup(
            context,
            {
                // The first callback marks the popup as handled before opening the settings page,
                // so coming back does not raise the popup again.
                settingsOpened = true
                AppUtils.launchAppDetailsSettings()
            },
            { suppressPopup() }
        )
        XPopup.Builder(context)
            // 如果这里设置 true，只要点击到了不被Dialog包裹的地方，它都会消失。 设置为false，就仅仅是在某个控件上触发
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()

        return popup
    }

    /**
     * 检查系统通知开关是否已开启。
     *
     * @param context 用于获取通知管理器。
     * @return true 表示通知已开启；false 表示未开启。
     *
     * @see NotificationManager.areNotificationsEnabled
     */
    fun notificationsEnabled(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.areNotificationsEnabled()
    }
    /**
     * 注册通知引导 banner 视图，便于统一隐藏。
     *
     * @param view 需要记录的通知引导视图。
     * @return 无返回值，更新内部状态。
     *
     * @see PriceAlertNotificationHelper.isStaleOrMatches
     */
    private fun registerBanner(view: View) {
        // Removes cleared references and any earlier entry for this same view before adding it, so
        // each live view is held only once.
        bannerViews.removeAll { isStaleOrMatches(view, it) }
        bannerViews.add(WeakReference(view))
    }
    /**
     * 标记通知引导弹窗已处理，后续不再弹窗。
     *
     * @return 无返回值，更新 [settingsOpened] 状态。
     *
     * @see PriceAlertNotificationHelper.notificationsEnabled
     */
    @JvmStatic
    fun suppressPopup() {
        // Shares its flag with the settings path, so either way the popup stays hidden until
        // resetState.
        settingsOpened = true
    }

    /**
     * 隐藏所有通知引导 banner 视图。
     *
     * @return 无返回值，更新 banner 显示与关闭状态。
     *
     * @see PriceAlertNotificationHelper.dismissed
     */
    private fun dismissAll() {
        dismissed = true
        bannerViews.forEach { ref ->
            ref.get()?.visibility = View.GONE
        }
        // References to collected views are removed after the live views are hidden.
        bannerViews.removeAll { it.get() == null }
    }

    private fun isStaleOrMatches(
        view: View,
        ref: WeakReference<View>,
    ) = ref.get() == null || ref.get() == view
}

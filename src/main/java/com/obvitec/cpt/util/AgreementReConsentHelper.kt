/*
 * Decides whether the logged-in user must re-consent to agreements and shows a blocking bottom
 * popup when the server lists any. check fetches the list one request at a time, and showPopup
 * attaches the popup to a started MainActivity or a usable fallback host. Shared flags record a
 * showing popup, an in-flight request and a pending recheck that checkIfPending replays.
 * resetSession and onHostDestroyed bump sessionEpoch so older responses are dropped, and
 * isBlocking lets IbAgreementPromptHelper wait until this flow is idle.
 */
package com.obvitec.cpt.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.ReConsentAgreementEntity
import com.obvitec.cpt.http.cptapi.AgreementReConsentListApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.popup.AgreementReConsentBottomPopup
import com.lxj.xpopup.XPopup

import io.sentry.android.core.SentryLogcatAdapter

import okhttp3.Call

/**
 * MainActivity 共用弹框管理
 */
object AgreementReConsentHelper {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var currentPopup: AgreementReConsentBottomPopup? = null

    /** 已换会话，忽略旧协议接口回调 */
    private var sessionEpoch = 0

    /** 弹框展示期间不要拉起首屏 IB 提示 */
    private var popupShowing = false

    /** 协议接口请求中（计入，避免并发重复请求） */
    private var requestInFlight = false

    /** 需补拉协议 */
    private var checkPending = false

    @JvmStatic
    fun isShowing(): Boolean = popupShowing

    /** 协议弹框展示中或协议接口请求中 */
    @JvmStatic
    fun isBlocking(): Boolean = popupShowing || requestInFlight

    @JvmStatic
    @JvmOverloads
    fun check(host: AppActivity?, onPassed: Runnable? = null) {
        if (host == null || host.isFinishing || host.isDestroyed) return
        if (!UserUtil.getInstance().isLoggedIn()) {
            resetSession()
            return
        }
        // Only one request or popup at a time; a call made meanwhile is dropped without setting
        // checkPending.
        if (popupShowing || requestInFlight) return

        requestInFlight = true
        // Captured so callbacks can tell whether resetSession or onHostDestroyed ran while the
        // request was out; a stale callback returns before touching any flag.
        val epoch = sessionEpoch
        EasyHttp.get(ApplicationLifecycle())
            .api(AgreementReConsentListApi())
            .request(object : HttpCallback<HttpData<List<ReConsentAgreementEntity>>>(host) {
                override fun onStart(call: Call?) {}

                override fun onSucceed(result: HttpData<List<ReConsentAgreementEntity>>?) {
                    if (!isCurrentEpoch(epoch)) return
                    SentryLogcatAdapter.e("AgreementReConsentListApi", " ${GsonUtils.toJson(result?.data)}")
                    requestInFlight = false

                    // A logout during the request leaves a recheck pending instead of showing the
                    // popup.
                    if (!UserUtil.getInstance().isLoggedIn()) {
                        markPending()
                        return
                    }

                    val list = result?.data
                    // A null or empty list means nothing to re-consent: the pending mark is
                    // cleared and onPassed runs at once.
                    if (list.isNullOrEmpty()) {
                        checkPending = false
                        onPassed?.run()
                        return
                    }

                    showPopup(host, list.toMutableList(), onPassed)
                }

                override fun onFail(e: Exception) {
                    if (!isCurrentEpoch(epoch)) return
                    requestInFlight = false
                    markPending()
                    super.onFail(e)
                    // Lets the IB prompt helper proceed even though this check failed; the failure
                    // itself stays pending for checkIfPending.
                    IbAgreementPromptHelper.onReconsentFinished(host)
                }

                override fun onEnd(call: Call?) {}
            })
    }

    /** 有待补拉时重新检查协议 */
    @JvmStatic
    fun checkIfPending(host: AppActivity?) {
        if (!checkPending) return
        check(host)
    }

    private fun showPopup(
        host: AppActivity,
        list: List<ReConsentAgreementEntity>,
        onPassed: Runnable?,
    ) {
        if (list.isEmpty() || !UserUtil.getInstance().isLoggedIn()) {
            markPending()
            return
        }
        if (popupShowing) return

        val target = resolveMainActivity(host)
        // The popup needs an activity at least STARTED; otherwise the check stays pending for a
        // later retry.
        if (target == null || !isActivityStarted(target)) {
            markPending()
            return
        }

        val popup = AgreementReConsentBottomPopup(target, list, onPassed)
        currentPopup = popup
        popupShowing = true
        checkPending = false

        val dialog = XPopup.Builder(target)
        val info = dialog.popupInfo
        // Back, outside taps, drag and auto dismiss are all disabled, so the popup closes only
        // through an explicit dismiss call.
        info.isDismissOnBackPressed = false
        info.isDismissOnTouchOutside = false
        info.enableDrag = false
        info.autoDismiss = false
        info.isDestroyOnDismiss = true
        popup.popupInfo = info
        popup.show()
    }

    private fun closePopupSafely(popup: AgreementReConsentBottomPopup) {
        try {
            if (popup.isShow()) popup.dismiss()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun onPopupDismiss(popup: AgreementReConsentBottomPopup) {
        // The identity check ignores dismiss callbacks from an older popup after a newer one
        // replaced it or the session was reset.
        if (currentPopup !== popup) return
        currentPopup = null
        popupShowing = false
        requestInFlight = false
    }

    @JvmStatic
    fun onHostDestroyed(host: AppActivity?) {
        // Only the destruction of a MainActivity ends the session; other hosts are ignored.
        if (host !is MainActivity) return
        sessionEpoch++
        requestInFlight = false
        val popup = currentPopup
        currentPopup = null
        popupShowing = false
        if (UserUtil.getInstance().isLoggedIn()) {
            // Marked pending only while logged in, so checkIfPending re-runs the check on the next
            // host.
            checkPending = true
        }
        postDismiss(popup)
    }

    @JvmStatic
    fun resetSession() {
        sessionEpoch++
        requestInFlight = false
        popupShowing = false
        // Pending is set regardless of login; while logged out, check simply calls resetSession
        // again.
        checkPending = true
        val popup = currentPopup
        currentPopup = null
        postDismiss(popup)
    }

    @JvmStatic
    fun markPassed() {
        // Clears all three flags without touching currentPopup or the epoch.
        checkPending = false
        popupShowing = false
        requestInFlight = false
    }

    private fun markPending() {
        checkPending = true
    }

    private fun isCurrentEpoch(epoch: Int) = epoch == sessionEpoch

    private fun isActivityStarted(activity: AppActivity): Boolean =
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun postDismiss(popup: AgreementReConsentBottomPopup?) {
        if (popup == null) return
        val task = Runnable { closePopupSafely(popup) }
        // Dismiss runs inline on the main thread and is posted to it from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    private fun isUsable(activity: AppActivity?): Boolean =
        activity != null &&
            !activity.isFinishing &&
            !activity.isDestroyed &&
            activity !is LoginActivity

    private fun findMainActivity(): MainActivity? {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is MainActivity && isUsable(activity)) return activity
        }
        return null
    }

    /**
     * A usable MainActivity anywhere in the activity list wins over the caller's host, which is
     * used only when none exists and it is usable itself.
     */
    private fun resolveMainActivity(preferred: AppActivity?): AppActivity? =
        findMainActivity() ?: preferred?.takeIf { isUsable(it) }

}

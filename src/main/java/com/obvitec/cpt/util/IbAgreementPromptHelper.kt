/*
 * Shows a one-time IB agreement bottom popup on the home tab of MainActivity when the server's
 * agreement status asks for it. onHostResume runs a chain of gates and calls requestAgreement,
 * whose callback rechecks them before showPrompt attaches the popup. It yields to
 * AgreementReConsentHelper through isBlocking and waits while coldStartPending is set. Flags for
 * the popup, the request, the per-session shown state and the cold-start hold are shared, and
 * sessionEpoch drops responses after markSessionPending or resetSession.
 */
package com.obvitec.cpt.util

import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.AgreenmentEntity
import com.obvitec.cpt.http.cptapi.UserAgreementApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.popup.IbAgreementPromptBottomPopup
import com.lxj.xpopup.XPopup

import okhttp3.Call

/**
 * IB 协议提示弹框管理
 */
object IbAgreementPromptHelper {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var currentPopup: IbAgreementPromptBottomPopup? = null

    /**
     * Bumped by markSessionPending and resetSession; requestAgreement captures it to drop stale
     * responses.
     */
    private var sessionEpoch = 0

    /** 弹框展示期间内部占用 */
    private var popupShowing = false

    /**
     * Set while a request or prompt is under way; onHostPause, markColdStartPending, a resume off
     * the home tab and the failed paths of showPrompt clear it.
     */
    private var checkInFlight = false

    /** 冷启动首次设为 true，首个同意循环完成后改 false */
    private var coldStartPending = false

    /** 协议接口请求中 */
    private var requestPending = false

    /**
     * Set once the prompt is shown and not cleared on dismiss, so it appears at most once until
     * markSessionPending or resetSession.
     */
    private var promptShown = false

    private fun isOnHomeTab(): Boolean {
        // Only the top activity counts; any other activity on top, or a MainActivity off the home
        // tab, means false.
        val main = ActivityUtils.getTopActivity() as? MainActivity ?: return false
        if (main.isFinishing || main.isDestroyed) return false
        return main.isHomeTabSelected
    }

    @JvmStatic
    fun onHostResume(host: AppActivity?) {
        if (host == null || host.isFinishing || host.isDestroyed) return
        if (!UserUtil.getInstance().isLoggedIn()) return
        if (popupShowing || promptShown || requestPending || coldStartPending) return

        if (AgreementReConsentHelper.isBlocking()) {
            return
        }
        if (!isOnHomeTab()) {
            checkInFlight = false
            return
        }
        if (checkInFlight) return
        requestAgreement(host)
    }

    @JvmStatic
    fun markColdStartPending() {
        // Once the prompt has been shown this session there is nothing to wait for, so the hold is
        // not set.
        if (promptShown) return
        coldStartPending = true
        checkInFlight = false
    }

    @JvmStatic
    fun onReconsentFinished(host: AppActivity?) {
        // Cleared first so the onHostResume call below can pass its cold-start gate.
        coldStartPending = false
        onHostResume(host)
    }

    @JvmStatic
    fun markSessionPending() {
        sessionEpoch++
        coldStartPending = true
        requestPending = false
        checkInFlight = false
        popupShowing = false
        promptShown = false
        val popup = currentPopup
        currentPopup = null
        postDismiss(popup)
    }

    @JvmStatic
    fun onHostPause() {
        checkInFlight = false
    }

    @JvmStatic
    fun resetSession() {
        sessionEpoch++
        coldStartPending = false
        requestPending = false
        checkInFlight = false
        popupShowing = false
        promptShown = false
        val popup = currentPopup
        currentPopup = null
        postDismiss(popup)
    }

    private fun requestAgreement(host: AppActivity) {
        if (!UserUtil.getInstance().isLoggedIn()) return
        if (popupShowing || promptShown) return
        if (requestPending) return

        requestPending = true
        checkInFlight = true
        val epoch = sessionEpoch

        EasyHttp.get(ApplicationLifecycle())
            .api(UserAgreementApi())
            .request(object : HttpCallback<HttpData<AgreenmentEntity>>(host) {
                override fun onStart(call: Call?) {}

                override fun onSucceed(result: HttpData<AgreenmentEntity>?) {
                    if (epoch != sessionEpoch) return
                    requestPending = false

                    if (!UserUtil.getInstance().isLoggedIn()) return
                    // When no prompt is needed checkInFlight stays set, so later resumes skip
                    // requesting until onHostPause or a non-home resume clears it.
                    if (!isPromptRequired(result?.data)) return

                    // The home tab or the re-consent flow may have changed while the request was
                    // out, so both are checked again.
                    if (!isOnHomeTab() || AgreementReConsentHelper.isBlocking()) {
                        checkInFlight = false
                        return
                    }

                    showPrompt(host)
                }

                override fun onFail(e: Exception) {
                    if (epoch != sessionEpoch) return
                    // Only requestPending is cleared; checkInFlight stays set as in the no-prompt
                    // case.
                    requestPending = false
                }

                override fun onEnd(call: Call?) {}
            })
    }

    private fun isPromptRequired(data: AgreenmentEntity?): Boolean {
        if (data == null) return false
        val auditStatus = data.auditStatus ?: return false
        val agreementStatus = data.agentAgreementStatus ?: return false
        // Only two pairs need the prompt: KIND_INITIAL with STATE_UNSIGNED, or KIND_REVISED with
        // STATE_SIGNED_OUT; auditStatus 3 with status 4 gives false, as does a null entity or
        // field.
        if (auditStatus == KIND_INITIAL && agreementStatus == STATE_UNSIGNED) return true
        if (auditStatus == KIND_REVISED && agreementStatus == STATE_SIGNED_OUT) return true
        return false
    }

    private fun showPrompt(host: AppActivity) {
        if (popupShowing || promptShown) return
        if (!UserUtil.getInstance().isLoggedIn()) return

        val target = findMainActivity(host)
        if (target == null) {
            checkInFlight = false
            return
        }
        if (target.isFinishing || target.isDestroyed) {
            checkInFlight = false
            return
        }
        if (!isOnHomeTab() || AgreementReConsentHelper.isBlocking()) {
            checkInFlight = false
            return
        }

        // promptShown is set before show so a repeated resume cannot create a second popup.
        promptShown = true
        popupShowing = true
        checkInFlight = true
        val popup = IbAgreementPromptBottomPopup(target)
        currentPopup = popup

        val dialog = XPopup.Builder(target)
        val info = dialog.popupInfo
        // Unlike the re-consent popup, back, outside taps and drag all dismiss this one.
        info.isDismissOnBackPressed = true
        info.isDismissOnTouchOutside = true
        info.enableDrag = true
        info.isDestroyOnDismiss = true
        info.shadowBgColor = ContextCompat.getColor(target, R.color.black30)
        popup.popupInfo = info
        popup.show()
    }

    fun onPopupDismissed(popup: IbAgreementPromptBottomPopup) {
        // Ignores callbacks from a popup already replaced; promptShown is left set.
        if (currentPopup !== popup) return
        currentPopup = null
        popupShowing = false
    }

    private fun closePopupSafely(popup: IbAgreementPromptBottomPopup) {
        try {
            if (popup.isShow()) popup.dismiss()
        } catch (_: Exception) {
        }
    }

    private fun postDismiss(popup: IbAgreementPromptBottomPopup?) {
        if (popup == null) return
        val task = Runnable { closePopupSafely(popup) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    private fun findMainActivity(preferred: AppActivity?): MainActivity? {
        val preferredMain = preferred as? MainActivity
        // Unlike AgreementReConsentHelper, the host wins when it is a live MainActivity; otherwise
        // the first live MainActivity in the list is used.
        if (preferredMain != null && !preferredMain.isFinishing && !preferredMain.isDestroyed) {
            return preferredMain
        }
        for (activity in ActivityUtils.getActivityList()) {
            val main = activity as? MainActivity ?: continue
            if (!main.isFinishing && !main.isDestroyed) return main
        }
        return null
    }

    private const val KIND_INITIAL = 0
    private const val KIND_REVISED = 3
    private const val STATE_UNSIGNED = 4
    private const val STATE_SIGNED_OUT = 5
}

/*
 * Shows a bottom sheet of agreements the user must accept again, which can't be dragged,
 * back-pressed or tapped away, so only its two buttons close it. Each tick from the adapter calls
 * updateProgress, which recounts the shared items and enables confirm only when all are agreed.
 * Confirming posts every agreementInfoId; on success the helper is marked passed, the popup is
 * dismissed and onConfirmed runs. Refusing dismisses, signs out of analytics and UserUtil, clears
 * the face_account store and relaunches MainActivity on Home. Every dismissal, on either path, is
 * reported to AgreementReConsentHelper through onDismiss.
 */
package com.obvitec.cpt.ui.popup

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.ReConsentAgreementEntity
import com.obvitec.cpt.http.cptapi.AgreementReConsentConfirmApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.AgreementHtmlActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.activity.PDFActivity
import com.obvitec.cpt.ui.adapter.AgreementReConsentAdapter
import com.obvitec.cpt.ui.fragment.HomeFragment
import com.obvitec.cpt.util.AgreementReConsentHelper
import com.obvitec.cpt.util.UserUtil
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import okhttp3.Call

/**
 * Mandatory re-consent popup.
 *
 * Confirming is only enabled after every item is ticked;
 * disagreeing logs the user out and returns to Home.
 */
class AgreementReConsentBottomPopup(
    private val host: AppActivity,
    private val items: List<ReConsentAgreementEntity>,
    private val onConfirmed: Runnable?,
) : BottomPopupView(host) {

    /**
     * Assigned in onCreate, so updateProgress and adjustHeightOnLayout must not run before it.
     */
    private lateinit var progressView: TextView
    private lateinit var confirmButton: ShapeTextView
    private lateinit var recyclerView: RecyclerView

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_agreement_re_consent

    /**
     * Caps the whole sheet at 85% of screen height, e.g. 2000 px gives 1700 px.
     */
    override fun getMaxHeight(): Int = (context.resources.displayMetrics.heightPixels * 0.85f).toInt()

    override fun init() {
        val config = popupInfo
        // These flags are set on popupInfo before super.init() runs.
        config.enableDrag = false
        config.isDismissOnBackPressed = false
        config.isDismissOnTouchOutside = false
        super.init()
    }

    override fun onCreate() {
        progressView = findViewById(R.id.tv_re_consent_progress)
        confirmButton = findViewById(R.id.btn_re_consent_confirm)
        recyclerView = findViewById(R.id.rv_re_consent)
        val disagreeButton = findViewById<TextView>(R.id.tv_re_consent_disagree)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = true
        // updateProgress reads agreed from this same items list, so a tick only counts once the
        // adapter has changed the entity itself.
        recyclerView.adapter = AgreementReConsentAdapter(
            data = items,
            onAgreeChanged = { updateProgress() },
            onPreview = { openAgreement(it) },
        )
        // Posted so the list already has its laid-out width when it is measured.
        recyclerView.post { adjustHeightOnLayout() }

        confirmButton.setOnClickListener {
            confirmAgreements()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        disagreeButton.setOnClickListener {
            // Disagreeing with the new agreement forces a logout.
            logoutAndReturnHome()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Sets the first state: with nothing ticked the button is disabled, and an empty list
        // shows 0 of 0 with confirm disabled.
        updateProgress()
    }

    override fun onDismiss() {
        AgreementReConsentHelper.onPopupDismiss(this)
    }

    /**
     * Disagree flow:
     *  1. Dismiss this popup.
     *  2. Sign out of SensorsData and the local UserUtil, and clear the face_account SP.
     *  3. Return to the Home tab, finishing every other activity.
     */
    private fun logoutAndReturnHome() {
        dismiss()
        SensorsDataAPI.sharedInstance().logout()
        UserUtil.getInstance().logout()
        // Wipe the stored face-login account data.
        com.blankj.utilcode.util.SPUtils.getInstance("face_account")
            .clear(true)
        val ctx = context
        // MainActivity is started before the others are finished, so the task keeps an activity on
        // screen.
        MainActivity.start(ctx, HomeFragment::class.java)
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
        // The host is finished unless it is MainActivity, which must survive as the Home screen.
        if (ctx is android.app.Activity && ctx !is MainActivity) {
            ctx.finish()
        }
    }

    private fun adjustHeightOnLayout() {
        // The list alone is capped at 42% of screen height, e.g. 2000 px gives 840 px.
        val maxHeight = (resources.displayMetrics.heightPixels * 0.42f).toInt()
        // Exact width with unspecified height makes measuredHeight the full content height at the
        // current width.
        recyclerView.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(recyclerView.width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
        )
        val desired = recyclerView.measuredHeight
        val params = recyclerView.layoutParams
        // A 1200 px list is clipped to 840 px and scrolls; a 300 px list keeps 300 px.
        params.height = desired.coerceIn(0, maxHeight)
        recyclerView.layoutParams = params
    }

    private fun updateProgress() {
        val total = items.size
        val checked = items.count { it.agreed }
        // The format gets total, checked, total; 5 items with 3 ticked pass (5, 3, 5).
        progressView.text = context.getString(R.string.re_consent_progress, total, checked, total)
        confirmButton.isEnabled = total > 0 && checked == total
    }

    private fun openAgreement(entity: ReConsentAgreementEntity) {
        //   fileType == 2 → HTML page (AgreementHtmlActivity, name from entity)
        //   otherwise    → PDF viewer (PDFActivity)
        val url = entity.content
        // Null or empty content opens nothing.
        if (url.isNullOrEmpty()) return
        val safeUrl = url
        if (entity.fileType == 2) {
            AgreementHtmlActivity.start(context, entity.name, safeUrl)
        } else {
            PDFActivity.start(context, safeUrl)
        }
    }

    private fun confirmAgreements() {
        // Checked again here even though the button is disabled until all are ticked.
        if (items.any { !it.agreed }) return
        // Ids follow the items order.
        val ids = ArrayList<Long>(items.map { it.agreementInfoId })
        // An empty list sends no request.
        if (ids.isEmpty()) return
        EasyHttp.post(host)
            .api(AgreementReConsentConfirmApi().apply { setAgreementInfoIds(ids) })
            .request(object : HttpCallback<HttpData<Void?>>(host) {
                override fun onStart(call: Call) {
                    // The host's loading dialog is shown on start and hidden in onEnd; no failure
                    // handler is set here, so on failure the popup stays open and markPassed is
                    // not called.
                    host.showDialog()
                }

                override fun onSucceed(data: HttpData<Void?>) {
                    // The helper is marked passed before dismiss starts, and the caller's callback
                    // runs last.
                    AgreementReConsentHelper.markPassed()
                    dismiss()
                    onConfirmed?.run()
                }

                override fun onEnd(call: Call) {
                    host.hideDialog()
                }
            })
    }
}

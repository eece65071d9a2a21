/*
 * Bottom sheet that confirms cancelling a claimed growth-plan reward and then posts the cancel
 * request. onCreate wires the two buttons and fills the level, prize, value, form and status
 * labels from the item, with fallbacks for blank fields. submitCancel finds an order number and
 * sends GrowthPlanClaimCancelApi. On success it shows a toast, runs onCancelled and dismisses the
 * sheet. isSubmitting blocks a second submit and the "later" button while a request is in flight,
 * and only a failure resets it, so the user can retry.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.view.View
import android.widget.TextView

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanClaimCancelApi
import com.obvitec.cpt.http.model.HttpData
import com.lxj.xpopup.core.BottomPopupView

class GrowthPlanCancelClaimPopup(
    private val host: AppActivity,
    private val item: GrowthPlanLevelItemEntity,
    private val onCancelled: () -> Unit
) : BottomPopupView(host) {

    private var isSubmitting = false

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_growth_plan_cancel_claim

    override fun init() {
        // Set before super.init so that the sheet cannot be dragged shut, including while a
        // request is running.
        popupInfo.enableDrag = false
        super.init()
    }

    override fun onCreate() {
        findViewById<View>(R.id.btn_cancel_later).setOnClickListener {
            if (!isSubmitting) {
                dismiss()
            }
        }
        findViewById<View>(R.id.btn_cancel_confirm).setOnClickListener {
            submitCancel()
        }
        fillViews()
    }

    private fun fillViews() {
        // A blank or whitespace-only name falls back to "LV" plus the level: level 3 gives "LV3",
        // and a null level gives "LV--".
        val levelText = item.levelName?.trim().orEmpty().ifEmpty {
            "LV${item.level ?: "--"}"
        }
        val rewardForm = item.rewardForm
        // rewardForm 1 counts as cash here only to pick the prize fallback text.
        val isCash = rewardForm == 1
        val prizeText = item.prizeName?.trim().orEmpty().ifEmpty {
            if (isCash) {
                context.getString(R.string.growth_plan_history_type_cash)
            } else {
                context.getString(R.string.growth_plan_dash)
            }
        }

        findViewById<TextView>(R.id.tv_cancel_level).text = levelText
        findViewById<TextView>(R.id.tv_cancel_prize).text = prizeText
        findViewById<TextView>(R.id.tv_cancel_value).text = GrowthPlanFormat.formatUsd(item.rewardValue)
        findViewById<TextView>(R.id.tv_cancel_form).text = getFormLabel()
        // A blank status name shows the pending string.
        findViewById<TextView>(R.id.tv_cancel_status).text = item.claimStatusName?.trim().orEmpty().ifEmpty {
            context.getString(R.string.growth_plan_status_pending)
        }
    }

    private fun submitCancel() {
        if (isSubmitting) return
        // orderNo is used first; claimOrderNo is used when orderNo is null or blank after
        // trimming.
        val orderNo = item.orderNo?.trim().orEmpty().ifEmpty {
            item.claimOrderNo?.trim().orEmpty()
        }
        // With neither id, a generic error is shown, no request is sent and isSubmitting stays
        // false.
        if (orderNo.isEmpty()) {
            host.toast(R.string.status_layout_error_request)
            return
        }

        // Set before the request starts, so repeated taps on confirm are ignored.
        isSubmitting = true
        EasyHttp.post(host)
            .api(GrowthPlanClaimCancelApi().apply { this.setOrderNo(orderNo) })
            .request(object : HttpCallback<HttpData<Any>>(host) {
                // isSubmitting is left true because the sheet is dismissed right after.
                override fun onSucceed(result: HttpData<Any>) {
                    host.toast(R.string.growth_plan_cancel_success)
                    onCancelled()
                    dismiss()
                }

                override fun onFail(e: Exception) {
                    isSubmitting = false
                    // Falls back to the generic request error when no message can be taken from
                    // the exception.
                    host.toast(GrowthPlanHttp.INSTANCE.getErrorMessage(e) ?: context.getString(R.string.status_layout_error_request))
                }
            })
    }

    /**
     * A trimmed rewardFormName wins; otherwise codes 1, 2 and 3 map to their labels, and null or
     * other codes show a dash. For example, a name of "  " with rewardForm 2 gives the physical
     * label.
     */
    fun getFormLabel(): String {
        val formName = item.rewardFormName?.trim().orEmpty()
        if (formName.isNotEmpty()) return formName
        return context.getString(when (item.rewardForm) {
            1 -> R.string.growth_plan_form_cash
            2 -> R.string.growth_plan_form_physical
            3 -> R.string.growth_plan_form_both
            else -> R.string.growth_plan_dash
        })
    }
}

/*
 * Bottom sheet that explains why a growth plan prize claim was rejected for one level item.
 * onCreate wires the close and reclaim buttons, then fills the level and prize section and the
 * application and reason section from the item. Text fields fall back to resource strings when the
 * item's values are null or blank, and optional rows are hidden rather than left empty.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.lxj.xpopup.core.BottomPopupView

/** 成长计划奖品 · 审核不通过原因 */
class GrowthPlanRejectReasonPopup(
    context: Context,
    val item: GrowthPlanLevelItemEntity,
    val onReclaim: () -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_growth_plan_reject_reason

    override fun onCreate() {
        findViewById<View>(R.id.btn_reject_close).setOnClickListener {
            dismiss()
        }
        // The sheet is dismissed before onReclaim runs, so the caller's reclaim flow starts with
        // this sheet already closing.
        findViewById<View>(R.id.btn_reject_reclaim).setOnClickListener {
            dismiss()
            onReclaim.invoke()
        }
        bindLevelAndPrize()
        bindReasonDetails()
    }

    override fun onDismiss() {
        // Set before the base dismissal runs, so the base reads false and does not destroy the
        // popup on dismiss.
        popupInfo.isDestroyOnDismiss = false
        super.onDismiss()
    }

    private fun bindLevelAndPrize() {
        // A blank levelName falls back to the level number, so level 3 gives "LV3" and a null
        // level gives "LV--".
        val levelText = item.levelName?.trim().orEmpty().ifEmpty {
            "LV${item.level ?: "--"}"
        }
        findViewById<TextView>(R.id.tv_reject_level).text = levelText

        val rewardForm = item.rewardForm
        // rewardForm 1 is the cash case. Only the fallback text differs: cash uses the cash
        // history label and other forms use a dash.
        val isCash = rewardForm == 1
        findViewById<TextView>(R.id.tv_reject_prize).text =
            if (isCash) {
                item.prizeName?.trim().orEmpty().ifEmpty {
                    context.getString(R.string.growth_plan_history_type_cash)
                }
            } else {
                item.prizeName?.trim().orEmpty().ifEmpty {
                    context.getString(R.string.growth_plan_dash)
                }
            }

        val prizeImage = findViewById<ImageView>(R.id.iv_reject_prize)
        val url = GrowthPlanUi.prizeIconUrl(prizeImage, item.prizeIconUrl, item.prizeDarkIconUrl)
        // An empty chosen URL means there is no remote icon, so a local icon picked from
        // rewardForm is shown instead.
        if (url.isEmpty()) {
            prizeImage.setImageResource(GrowthPlanUi.getRewardIconRes(item.rewardForm))
        } else {
            GrowthPlanUi.loadPrizeImage(prizeImage, item.prizeIconUrl, item.prizeDarkIconUrl)
        }
    }

    private fun bindReasonDetails() {
        val applyTime = item.applyTime?.trim().orEmpty()
        val apply = findViewById<TextView>(R.id.tv_reject_apply)
        // Without an apply time the row is hidden, rather than showing the template with an empty
        // value.
        if (applyTime.isEmpty()) {
            apply.visibility = View.GONE
        } else {
            apply.visibility = View.VISIBLE
            apply.text = context.getString(R.string.growth_plan_history_apply, applyTime)
        }

        val audit = item.claimStatusName?.trim().orEmpty()
        // A blank status name falls back to the generic rejected label.
        findViewById<ShapeTextView>(R.id.tv_reject_audit).text =
            audit.ifEmpty { context.getString(R.string.growth_plan_status_rejected) }

        findViewById<TextView>(R.id.tv_reject_value).text =
            GrowthPlanFormat.formatUsd(item.rewardValue)

        findViewById<TextView>(R.id.tv_reject_status).text =
            context.getString(R.string.growth_plan_reject_reason_fallback)

        val remark = item.rejectReason?.trim().orEmpty()
        val remarkView = findViewById<TextView>(R.id.tv_reject_remark)
        // A blank reject reason hides the remark view instead of leaving an empty gap.
        if (remark.isEmpty()) {
            remarkView.visibility = View.GONE
        } else {
            remarkView.visibility = View.VISIBLE
            remarkView.text = remark
        }
    }
}

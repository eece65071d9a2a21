/*
 * Binds one claim-history record per list row, filling the level, prize, apply time, icon, audit
 * badge, value, logistics and price views. convert runs first and then hands the same holder and
 * item to three helpers, one for the value row, one for logistics and one for prices. A claimType
 * of 1 takes the cash path: the logistics rows are hidden and the discount and actual-amount rows
 * may show. Every optional view has its visibility set on each bind, and the copy row's listener
 * is set or cleared each time too, so nothing carries over from an earlier item.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanClaimHistoryEntity

internal class GrowthPlanClaimHistoryAdapter :
    BaseQuickAdapter<GrowthPlanClaimHistoryEntity, BaseViewHolder>(R.layout.cpt_item_growth_plan_claim_history) {

    override fun convert(holder: BaseViewHolder, item: GrowthPlanClaimHistoryEntity?) {
        if (item == null) {
            return
        }
        // isCash is computed once here and passed to both the logistics and price helpers, so both
        // agree on which layout the row uses.
        val isCash = item.claimType == 1
        // A blank or null levelName falls back to "LV" plus the level, so a level of 3 shows "LV3"
        // and a null level shows "LV--".
        holder.setText(R.id.tv_history_level, item.levelName?.trim().orEmpty().ifEmpty { "LV${item.level ?: "--"}" })
        holder.setText(
            R.id.tv_history_prize,
            if (isCash) {
                item.prizeName?.trim().orEmpty().ifEmpty { mContext.getString(R.string.growth_plan_history_type_cash) }
            } else {
                // Non-cash items get no fallback text, so a missing prize name leaves the view
                // empty.
                item.prizeName?.trim().orEmpty()
            }
        )
        val applyTime = item.applyTime?.trim().orEmpty()
        holder.getView<TextView>(R.id.tv_history_meta).also { metaView ->
            if (applyTime.isEmpty()) {
                metaView.visibility = View.GONE
            } else {
                metaView.visibility = View.VISIBLE
                metaView.text = mContext.getString(R.string.growth_plan_history_apply, applyTime)
            }
        }

        val prizeIcon = holder.getView<ImageView>(R.id.iv_history_prize)
        // When prizeIconUrl yields an empty string, a local drawable is chosen by claimType;
        // otherwise the remote image is loaded from both URLs.
        if (GrowthPlanUi.prizeIconUrl(prizeIcon, item.prizeIconUrl, item.prizeDarkIconUrl).isEmpty()) {
            prizeIcon.setImageResource(GrowthPlanUi.getRewardIconRes(item.claimType))
        } else {
            GrowthPlanUi.loadPrizeImage(prizeIcon, item.prizeIconUrl, item.prizeDarkIconUrl)
        }

        val auditView = holder.getView<ShapeTextView>(R.id.tv_history_audit)
        val auditStatusName = item.auditStatusName?.trim().orEmpty().ifEmpty {
            mContext.getString(R.string.growth_plan_dash)
        }
        auditView.text = auditStatusName
        // Statuses 2, 1 and 3 each get their own text and background colour pair; any other value,
        // including null, gets the neutral subtext and line pair.
        val (textColor, bgColor) = when (item.auditStatus) {
            2 -> R.color.green_normal to R.color.status_rise_10
            1 -> R.color.warning_normal to R.color.status_warning
            3 -> R.color.color_DC5955 to R.color.status_fall_10
            else -> R.color.text_subtext to R.color.line
        }
        auditView.setTextColor(ContextCompat.getColor(mContext, textColor))
        auditView.shapeDrawableBuilder.apply {
            setSolidColor(ContextCompat.getColor(mContext, bgColor))
            // The gradient is reset to null before intoBackground, so the fill is the solid status
            // colour.
            setSolidGradientColors(null)
        }.intoBackground()

        bindValueRow(holder, item)

        bindLogisticsViews(holder, item, isCash)

        bindPriceViews(holder, item, isCash)
    }

    private fun bindValueRow(
        holder: BaseViewHolder,
        item: GrowthPlanClaimHistoryEntity,
    ) {
        holder.getView<View>(R.id.row_history_value).also { row ->
            val hasValue = item.rewardValue != null
            row.visibility = if (hasValue) View.VISIBLE else View.GONE
            if (hasValue) {
                holder.setText(R.id.tv_history_value, GrowthPlanFormat.formatUsd(item.rewardValue))
            }
        }
    }

    private fun bindLogisticsViews(
        holder: BaseViewHolder,
        item: GrowthPlanClaimHistoryEntity,
        isCash: Boolean,
    ) {
        val logisticsCompany = GrowthPlanFormat.getClaimTitle(item)
        val logisticsNo = item.logisticsNo?.trim().orEmpty()
        holder.getView<View>(R.id.row_history_express).visibility = if (isCash) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.row_history_logistics).visibility = if (isCash) View.GONE else View.VISIBLE
        if (isCash) {
            // The listener is cleared because a recycled row may still hold one from an earlier
            // non-cash item.
            holder.getView<View>(R.id.row_history_copy).setOnClickListener(null)
            return
        }
        holder.setText(R.id.tv_history_express, logisticsCompany.ifEmpty { "--" })
        holder.setText(R.id.tv_history_logistics, logisticsNo.ifEmpty { "--" })

        val copyView = holder.getView<View>(R.id.iv_history_copy)
        val copyRow = holder.getView<View>(R.id.row_history_copy)
        // With no tracking number, the copy icon is hidden and the row is left without a click
        // action.
        if (logisticsNo.isEmpty()) {
            copyView.visibility = View.GONE
            copyRow.setOnClickListener(null)
        } else {
            copyView.visibility = View.VISIBLE
            copyRow.setOnClickListener {
                copyToClipboard(logisticsNo)
            }
        }
    }

    private fun bindPriceViews(
        holder: BaseViewHolder,
        item: GrowthPlanClaimHistoryEntity,
        isCash: Boolean,
    ) {
        val cashDiscount = item.cashDiscount
        val actualAmount = GrowthPlanFormat.getClaimAmount(item)
        // Both price rows need a cash item and a non-null value, so a non-cash item never shows
        // them, even when cashDiscount is set.
        val showDiscount = isCash && cashDiscount != null
        val showActual = isCash && actualAmount != null

        holder.getView<View>(R.id.row_history_discount).visibility =
            if (showDiscount) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.row_history_actual).visibility =
            if (showActual) View.VISIBLE else View.GONE

        if (showDiscount) {
            holder.setText(R.id.tv_history_discount, GrowthPlanFormat.formatPercent(cashDiscount))
        }
        if (showActual) {
            holder.setText(R.id.tv_history_actual, GrowthPlanFormat.formatUsd(actualAmount))
        }
    }

    private fun copyToClipboard(content: String) {
        // If the clipboard service is missing or is not a ClipboardManager, the copy is skipped
        // quietly and no toast appears.
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("growth_plan_logistics", content))
        Toaster.showShort(R.string.copy_success)
    }
}

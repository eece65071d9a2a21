/*
 * Binds withdrawal bill entries into list rows showing a title, a coloured status pill, a negative
 * amount, the currency and the time, and opens a detail screen on tap. The title comes from the
 * override map keyed by the item's type, then the entity's own type name, then a string resource.
 * The pill colour comes from statusColors through applyStatusStyle. setTitleOverrides only swaps
 * the map, so rows already bound keep their old title until they are bound again.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.BillWithdrawEntity
import com.obvitec.cpt.ui.activity.WithdrawResultActivity
import com.obvitec.cpt.util.FormatUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BillWithdrawSummaryAdapter : BaseQuickAdapter<BillWithdrawEntity, BaseViewHolder>(
    R.layout.cpt_item_bill_withdraw_summary
) {

    /**
     * Keys are the type number as text, so type 2 is looked up as "2"; blank values are skipped in
     * convert.
     */
    private var titleOverrides: Map<String, String> = emptyMap()

    fun setTitleOverrides(map: Map<String, String>) {
        titleOverrides = map
    }

    override fun convert(helper: BaseViewHolder, item: BillWithdrawEntity) {
        val context = helper.itemView.context
        val typeKey = item.type.toString()
        val title = titleOverrides[typeKey]?.takeIf { it.isNotBlank() }
            ?: item.typeName?.trim()?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.parent_center_action_withdraw)
        helper.setText(R.id.tv_bill_withdraw_summary_title, title)

        // A null status name becomes empty, which leaves the pill colour to the numeric status
        // alone.
        val statusText = item.statusName?.trim() ?: ""
        val statusView = helper.getView<TextView>(R.id.tv_bill_withdraw_summary_status_pill)
        statusView.text = statusText
        applyStatusStyle(context, statusView, item.status, statusText)

        val currency = item.currency?.trim() ?: ""

        // 优先 usdAmount，否则 amount；补 ASCII "-" 并 wrapLtr
        val rawPrimary = (item.usdAmount?.trim() ?: "").ifBlank { item.amount?.trim() ?: "" }
        // Every non-empty amount is shown as negative: "12.50" becomes "-12.50", and "-3" stays as
        // it is. An empty value stays empty, so no lone "-" appears.
        val rawAmount = when {
            rawPrimary.isEmpty() -> ""
            rawPrimary.startsWith("-") -> rawPrimary
            else -> "-$rawPrimary"
        }
        // The minus is removed before formatBalance and added back after it, so formatting only
        // sees the digits. For example, "-1234.5" is shown as "-" followed by
        // formatBalance("1234.5").
        val displayAmount = when {
            rawAmount.isEmpty() -> ""
            rawAmount.startsWith("-") -> {
                val digits = rawAmount.substring(1)
                "-${FormatUtil.formatBalance(digits)}"
            }
            else -> FormatUtil.formatBalance(rawAmount)
        }

        helper.setText(R.id.tv_bill_withdraw_summary_amount, FormatUtil.wrapLtr(displayAmount))
        helper.setText(R.id.tv_bill_withdraw_summary_currency, currency)
        // 重置可能被回收复用的颜色
        helper.getView<TextView>(R.id.tv_bill_withdraw_summary_amount)
            .setTextColor(ContextCompat.getColor(context, R.color.text_conventional_1))
        helper.setText(
            R.id.tv_bill_withdraw_summary_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime)
        )
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        helper.itemView.setOnClickListener { v ->
            openDetailFromClick(item, context, v)
        }
    }

    /** 按 status 与 statusName 决定描边色与文字色。 */
    private fun statusColors(context: Context, status: Int, statusName: String): Pair<Int, Int> {
        val n = statusName.trim()
        // The first matching branch wins. Status 3 with a name containing "失败" is green, and
        // status 5 with a name containing "完成" is also green.
        return when {
            status == 3 || n.contains("完成", ignoreCase = true) || n.contains("成功", ignoreCase = true) ->
                ContextCompat.getColor(context, R.color.green_normal) to
                    ContextCompat.getColor(context, R.color.green_normal)
            // Statuses 5 and 13, or names meaning failure, error or rejection, get the red colour
            // for both stroke and text.
            status == 5 || status == 13 ||
                n.contains("失败", ignoreCase = true) || n.contains("异常", ignoreCase = true) ||
                n.contains("不通过", ignoreCase = true) ->
                ContextCompat.getColor(context, R.color.color_DC5955) to
                    ContextCompat.getColor(context, R.color.color_DC5955)
            status == 11 || status == 111 ||
                n.contains("处理中", ignoreCase = true) || n.contains("审核中", ignoreCase = true) ||
                n.contains("待支付", ignoreCase = true) ->
                ContextCompat.getColor(context, R.color.yellow_verify_normal) to
                    ContextCompat.getColor(context, R.color.yellow_verify_normal)
            // Cancelled items get the same grey as the fallback branch.
            status == 4 || n.contains("取消", ignoreCase = true) ->
                ContextCompat.getColor(context, R.color.text_subtext) to
                    ContextCompat.getColor(context, R.color.text_subtext)
            else ->
                // 其余状态：中性灰
                ContextCompat.getColor(context, R.color.text_subtext) to
                    ContextCompat.getColor(context, R.color.text_subtext)
        }
    }

    /** 状态药丸：透明底、圆角描边，描边与文字同色。 */
    private fun applyStatusStyle(context: Context, view: TextView, status: Int, statusName: String) {
        val (stroke, text) = statusColors(context, status, statusName)
        // For example, at density 3 this is 88 × 3 + 0.5 = 264.5, which truncates to 264 px.
        val radius = dpToPx(context, 88).toFloat()
        // This rounds 0.5 dp to whole pixels: density 1 gives 1 px and density 3 gives 2 px.
        // coerceAtLeast keeps the stroke at least 1 px wide.
        val strokePx = (0.5f * context.resources.displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(Color.TRANSPARENT)
            setStroke(strokePx, stroke)
        }
        view.background = bg
        view.setTextColor(text)
    }

    /**
     * Adding 0.5 before truncating rounds half up for positive values.
     */
    private fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        @SensorsDataInstrumented
        @JvmStatic
        fun openDetailFromClick(item: BillWithdrawEntity, context: Context, view: View) {
            // With a non-blank id the detail screen opens and the click is tracked. Without an id
            // only the click is tracked, so each path records exactly one click.
            if (!item.id.isNullOrBlank()) {
                WithdrawResultActivity.start(context, item.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // 无 id 时也记一次列表项点击
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

/*
 * Binds each internal-transfer record to a list row with a title, a status pill, a signed and
 * colored amount with its currency, and a normalized time. The record's amount prefix sets the
 * direction, which drives the fallback title, the sign and the amount color. The pill's colors
 * come from AccountTransferStatusStyle, which maps the status name to a code through the options
 * given to setOptions.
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
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillTransferEntity
import com.obvitec.cpt.entity.OptionItemEntity
import com.obvitec.cpt.util.FormatUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import text.StringConcatenator

/**
 * 内转记录列表（[BillTransferEntity]）。
 * @suppress
 */
internal class AccountTransferAdapter(private val toastAction: ToastAction) :
    BaseQuickAdapter<BillTransferEntity, BaseViewHolder>(R.layout.cpt_item_account_transaction_transfer) {

    /**
     * Starts empty, so every pill uses the default colors until setOptions is called.
     */
    private var options: List<OptionItemEntity> = emptyList()

    /**
     * Does not refresh the list, so only rows bound afterwards see the new options.
     */
    fun setOptions(list: List<OptionItemEntity>) {
        options = list
    }

    override fun convert(holder: BaseViewHolder, item: BillTransferEntity) {
        val ctx = holder.itemView.context
        val sign = item.amountPrefix?.trim() ?: ""
        // Only a trimmed prefix of exactly "-" counts as outgoing, so a null, blank or other
        // prefix is treated as incoming.
        val isOut = sign == "-"
        val title = item.transferDirectionName?.trim().orEmpty().ifBlank {
            ctx.getString(
                if (isOut) R.string.account_transfer_direction_out else R.string.account_transfer_direction_in,
            )
        }
        holder.setText(R.id.tv_account_transaction_title, title)
        val statusText = item.statusName?.trim() ?: ""
        val pill = holder.getView<TextView>(R.id.tv_account_transaction_status_pill)
        pill.text = statusText
        // Yields null for blank text or no exact name match, which selects the default pill
        // colors.
        val statusCode = AccountTransferStatusStyle.instance.findStatusCode(statusText, options)
        applyStatusPillStyle(ctx, pill, statusCode)

        // Every prefix other than "-", including an empty one, is shown as "+".
        val prefix = when (sign) {
            "-" -> "-"
            "+" -> "+"
            else -> "+"
        }
        // The target amount wins, and the source amount is used only when the target is null or
        // blank; the currency below follows the same order.
        val rawAmt =
            item.toAmount?.trim().orEmpty().ifBlank {
                item.rawAmount?.trim().orEmpty()
            }
        val cur = item.toCurrency?.trim().orEmpty().ifBlank {
            item.currency?.trim().orEmpty()
        }
        // With no amount the row shows nothing rather than a bare sign; for example, target "" and
        // raw "12.5" give "+" joined to the formatted "12.5".
        val amtBody = if (rawAmt.isEmpty()) {
            ""
        } else {
            val fmt = FormatUtil.formatBalance(rawAmt)
            when (prefix) {
                "-" -> StringConcatenator.concat("-", fmt)
                else -> StringConcatenator.concat("+", fmt)
            }
        }
        holder.setText(R.id.tv_account_transaction_amount, FormatUtil.wrapLtr(amtBody))
        holder.setText(R.id.tv_account_transaction_currency, cur)
        val amountColor = when {
            rawAmt.isEmpty() -> ContextCompat.getColor(ctx, R.color.common_text_hint_color)
            isOut -> UpDownColorUtil.getSellColor(ctx)
            else -> UpDownColorUtil.getBuyColor(ctx)
        }
        holder.getView<TextView>(R.id.tv_account_transaction_amount).setTextColor(amountColor)

        holder.setText(
            R.id.tv_account_transaction_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime),
        )

        holder.itemView.setOnClickListener { v -> onTransferClick(item, ctx, v) }
    }

    private fun applyStatusPillStyle(context: Context, view: TextView, status: Int?) {
        val (borderColor, textColor) = AccountTransferStatusStyle.instance.statusColors(context, status)
        val radius = dpToPx(context, 88)
        val strokeWidth = dpToPx(context, 1)
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
            setColor(Color.TRANSPARENT)
            setStroke(strokeWidth, borderColor)
        }
        view.background = background
        view.setTextColor(textColor)
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5, which truncates to 2.
        return (dp * density + 0.5f).toInt()
    }

    companion object {
        @SensorsDataInstrumented
        fun onTransferClick(entity: BillTransferEntity, context: Context, view: View) {
            val id = entity.id
            if (!id.isNullOrBlank()) {
                ParentCenterFinanceOrderDetailActivity.startTransferDetail(context, entity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

/*
 * Binds one commission boost record to an item view: a signed amount with its currency, the
 * account, settle type, settlement date, creation time, and an optional pill showing the boost
 * percent. splitAmountAndCurrency prefers the text description, falls back to the numeric
 * boostUsdAmount, and shows "--" when neither can be used. formatSignedText, formatSignedAmount
 * and formatDecimal all end in the same sign-plus-magnitude formatting. Missing text fields show
 * "--", and the currency and pill views are hidden when they have nothing to show.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionBoostDailyRecord
import com.obvitec.cpt.util.FormatUtil
import java.math.BigDecimal
import kotlin.math.abs

class ParentCenterCommissionBoostAdapter :
    BaseQuickAdapter<AgentCommissionBoostDailyRecord, BaseViewHolder>(R.layout.cpt_item_commission_boost) {

    public override fun convert(holder: BaseViewHolder, item: AgentCommissionBoostDailyRecord?) {
        // Null rows are skipped, which leaves the views as they were last bound.
        if (item == null) return
        val context = holder.itemView.context

        val (amountStr, currencyStr) = splitAmountAndCurrency(item)
        val tvAmount = holder.getView<TextView>(R.id.tv_commission_boost_amount)
        tvAmount.text = FormatUtil.wrapLtr(amountStr)
        // The color is picked from the formatted amount string, so it follows the explicit sign
        // that the formatting adds.
        tvAmount.setTextColor(context.parentCenterSignedAmountColor(amountStr))

        val tvCurrency = holder.getView<TextView>(R.id.tv_commission_boost_currency)
        // An empty currency comes only from the "--" fallback, and in that case the currency view
        // is hidden.
        if (currencyStr.isEmpty()) {
            tvCurrency.visibility = View.GONE
        } else {
            tvCurrency.visibility = View.VISIBLE
            tvCurrency.text = currencyStr
        }

        holder.setText(R.id.tv_commission_boost_account_value, item.accountId?.toString() ?: "--")
        holder.setText(
            R.id.tv_commission_boost_settle_value,
            item.settleTypeDesc?.takeIf { it.isNotBlank() } ?: "--",
        )
        holder.setText(
            R.id.tv_commission_boost_settlement_date_value,
            trimDate(item.settlementTime),
        )
        holder.setText(
            R.id.tv_commission_boost_create_time_value,
            formatCreateTime(item.createTime),
        )

        val pill = holder.getView<ShapeTextView>(R.id.tv_commission_boost_pill)
        bindPill(pill, item)
    }

    fun splitAmountAndCurrency(
        item: AgentCommissionBoostDailyRecord,
    ): Pair<String, String> {
        // A blank currency falls back to "USD"; this value is used whenever the description does
        // not supply one.
        val currency = item.currency?.trim().orEmpty().ifEmpty { "USD" }
        val desc = item.boostAmountDesc?.trim().orEmpty()
        if (desc.isNotEmpty()) {
            var normalized = desc
            // Unsigned text is treated as positive by prefixing "+".
            if (!normalized.startsWith("+") && !normalized.startsWith("-")) {
                normalized = "+$normalized"
            }
            val isNegative = normalized.startsWith("-")
            // 最后一个空白之后的部分视为币种
            val lastWsIdx =
                normalized.indexOfLast { it.isWhitespace() }
            // For "12.5 USDT" the text splits into "+12.5" and "USDT"; if the trailing part is
            // empty after trimming, the record currency is used.
            if (lastWsIdx > 0) {
                val left = normalized.substring(0, lastWsIdx).trim()
                val right = normalized.substring(lastWsIdx + 1).trim().ifEmpty { currency }
                val formatted = formatSignedText(left, isNegative)
                if (formatted != null) return formatted to right
            }
            // If the split part does not parse, the whole text is tried with the record currency,
            // and after that comes boostUsdAmount.
            val formatted = formatSignedText(normalized, isNegative)
            if (formatted != null) return formatted to currency
        }
        val usdAmount = item.boostUsdAmount
        if (usdAmount != null) {
            return formatDecimal(usdAmount) to currency
        }
        // Returns "--" with an empty currency when neither source can be used.
        return "--" to ""
    }

    /**
     * forceNegative lets a sign read from the whole description apply to the number. Returns null
     * when the rest does not parse, for example "+1,000".
     */
    fun formatSignedText(text: String, forceNegative: Boolean = false): String? {
        val trimmed = text.trim()
        val isNegative = forceNegative || trimmed.startsWith("-")
        val numericPart =
            trimmed.removePrefix("+").removePrefix("-").trim()
        val v = numericPart.toDoubleOrNull() ?: return null
        return formatSignedAmount(v, isNegative)
    }

    /**
     * The sign is always written out and only the magnitude is formatted, so zero gets a plus
     * sign.
     */
    fun formatSignedAmount(value: Double, isNegative: Boolean = value < 0): String {
        val sign = if (isNegative) "-" else "+"
        val magnitude = abs(value)
        return sign + formatParentCenterMoney(magnitude)
    }

    /**
     * The sign comes from the BigDecimal's signum, not from the converted double.
     */
    fun formatDecimal(value: BigDecimal): String =
        formatSignedAmount(value.toDouble(), value.signum() < 0)

    fun formatCreateTime(raw: String?): String {
        val s = raw?.trim().orEmpty()
        if (s.isEmpty()) return "--"
        // Every 'T' in the string is replaced with a space, not only the first.
        return s.replace('T', ' ')
    }

    private fun trimDate(raw: String?): String {
        val s = raw?.trim().orEmpty()
        if (s.isEmpty()) return "--"
        // Keeps the first ten characters; shorter values are shown unchanged.
        return if (s.length >= 10) s.substring(0, 10) else s
    }

    fun bindPill(view: ShapeTextView, item: AgentCommissionBoostDailyRecord) {
        val text = buildPillText(view, item)
        if (text.isEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = text
        // The pill text always uses the buy color.
        val color = UpDownColorUtil.getBuyColor(view.context)
        view.setTextColor(color)
    }

    fun buildPillText(
        view: ShapeTextView,
        item: AgentCommissionBoostDailyRecord,
    ): String {
        val percentStr = item.boostPercentDesc?.trim().orEmpty()
        if (percentStr.isNotEmpty()) {
            // For example, "5" becomes "5%". Text that already contains the literal 加持 or Boost is
            // shown as it is; any other text is placed into the pill format string.
            val withPercent = if (percentStr.contains("%")) percentStr else "$percentStr%"
            if (withPercent.contains("%") &&
                (withPercent.contains("加持") || withPercent.contains("Boost"))
            ) {
                return withPercent
            }
            return view.context.getString(R.string.parent_center_boost_pill_fmt, withPercent)
        }
        val percent = item.boostPercent ?: return ""
        // For example, 5.50 becomes "5.5%"; a null boostPercent returns an empty string, which
        // hides the pill.
        val normalized = percent.stripTrailingZeros().toPlainString() + "%"
        return view.context.getString(R.string.parent_center_boost_pill_fmt, normalized)
    }
}

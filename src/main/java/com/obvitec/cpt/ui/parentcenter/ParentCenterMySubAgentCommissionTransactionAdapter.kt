/*
 * Binds commission transaction records to list rows, choosing for each field the first non-blank
 * source among several record fields and falling back to a placeholder string. The adapter's mode
 * picks what the middle row shows. The parent agent account appears when mode equals DEFAULT_MODE,
 * and the settlement cycle appears otherwise. The amount text takes its sign and magnitude from
 * amountParts, while its colour comes from the numeric amount.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionDailyDetailRecord
import com.obvitec.cpt.util.FormatUtil
import kotlin.math.abs
import kotlin.math.min

/**
 * 下级代理佣金交易列表 adapter
 */
class ParentCenterMySubAgentCommissionTransactionAdapter(
    private val mode: Int
) :
    BaseQuickAdapter<AgentCommissionDailyDetailRecord, BaseViewHolder>(R.layout.cpt_item_sub_agent_commission_transaction) {

    /**
     * A null record returns before any view is touched, so the row keeps whatever it showed
     * before.
     */
    override fun convert(holder: BaseViewHolder, record: AgentCommissionDailyDetailRecord?) {
        val item = record ?: return
        val ctx = holder.itemView.context
        val placeholder = ctx.getString(R.string.parent_center_my_customers_placeholder)

        val commissionAmount = item.amount ?: item.amount
        // A signed amountDesc wins over the numeric amount for the text, but the colour below
        // still follows the numeric amount.
        val deposit = amountParts(commissionAmount, item.amountDesc)
        holder.getView<TextView>(R.id.tv_sub_agent_commission_amount).apply {
            text = FormatUtil.wrapLtr(deposit.first + deposit.second)
            setTextColor(ctx.parentCenterSignedAmountColor(commissionAmount))
            typeface = Typeface.DEFAULT_BOLD
        }

        // A missing or blank currency shows as USD.
        holder.setText(
            R.id.tv_sub_agent_commission_currency,
            item.currency?.trim().orEmpty().ifBlank { "USD" }
        )
        holder.setText(
            R.id.tv_sub_agent_commission_account,
            accountLabel(item, placeholder)
        )
        val isParentMode = mode == DEFAULT_MODE
        holder.setText(
            R.id.tv_sub_agent_commission_middle_label,
            if (isParentMode) {
                ctx.getString(R.string.parent_center_order_label_parent_agent)
            } else {
                ctx.getString(R.string.parent_center_rebate_label_settle_cycle)
            }
        )
        holder.setText(
            R.id.tv_sub_agent_commission_middle_value,
            if (isParentMode) {
                item.parentAgentAccount?.trim().orEmpty().ifBlank { placeholder }
            } else {
                item.settlementCycle?.trim().orEmpty().ifBlank { placeholder }
            }
        )
        // Uses the display text first, then the raw business type, then the placeholder.
        val businessTypeText = item.businessTypeTxt?.trim().orEmpty().ifBlank {
            item.businessType?.trim().orEmpty().ifBlank { placeholder }
        }
        holder.setText(R.id.tv_sub_agent_commission_business_type, businessTypeText)
        holder.setText(
            R.id.tv_sub_agent_commission_rebate_date,
            rebateDateLabel(item, placeholder)
        )
        holder.setText(
            R.id.tv_sub_agent_commission_arrival_time,
            arrivalTimeLabel(item, placeholder)
        )
    }

    /**
     * Takes the first non-blank of arrivalTime, commissionTime and closeTime, so a blank
     * arrivalTime falls through rather than showing empty.
     */
    fun arrivalTimeLabel(record: AgentCommissionDailyDetailRecord, fallback: String): String {
        val fromAlias = record.arrivalTime?.trim().orEmpty()
        if (fromAlias.isNotEmpty()) return formatDateTime(fromAlias)
        val fromCommission = record.commissionTime?.trim().orEmpty()
        if (fromCommission.isNotEmpty()) return formatDateTime(fromCommission)
        val closeTime = record.closeTime?.trim().orEmpty()
        if (closeTime.isNotEmpty()) return formatDateTime(closeTime)
        return fallback
    }

    /**
     * A non-blank commissionAccount wins. Otherwise login 1001 with userName "abc" gives
     * "1001(abc)", a login with no name gives the login alone, and a null login gives the fallback
     * even if a name exists.
     */
    fun accountLabel(record: AgentCommissionDailyDetailRecord, fallback: String): String {
        record.commissionAccount?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        val login = record.login?.toString().orEmpty()
        val name = record.userName?.trim().orEmpty()
        return when {
            login.isBlank() -> fallback
            name.isNotBlank() -> "$login($name)"
            else -> login
        }
    }

    /**
     * Checks closeTime before commissionTime, the reverse of arrivalTimeLabel's order.
     */
    fun rebateDateLabel(record: AgentCommissionDailyDetailRecord, fallback: String): String {
        val fromAlias = record.rebateDate?.trim().orEmpty()
        if (fromAlias.isNotEmpty()) {
            // A rebateDate of ten or more characters keeps its first ten. A shorter one keeps the
            // text before the first T or space.
            if (fromAlias.length >= 10) return fromAlias.substring(0, 10)
            return fromAlias.replace('T', ' ').substringBefore(' ')
        }
        dateOnly(record.closeTime)?.let { return it }
        dateOnly(record.commissionTime)?.let { return it }
        return fallback
    }

    /**
     * Returns null for null or blank input, so callers can chain to the next field. Otherwise it
     * returns at most the first ten characters after T becomes a space.
     */
    fun dateOnly(value: String?): String? {
        val text = value?.trim().orEmpty().toString()
        if (text.isEmpty()) return null
        val normalized = text.replace('T', ' ')
        return normalized.substring(0, min(10, normalized.length))
    }

    /**
     * A leading sign in amountDesc is kept, and only the first whitespace-separated token after it
     * is formatted. For example, "-12.5 USD" gives "-" and the formatted "12.5". Without a signed
     * desc, zero and positive amounts get "+". When both values are absent, the result is "+" and
     * "0.00".
     */
    fun amountParts(amount: Double?, amountDesc: String?): Pair<String, String> {
        val desc = amountDesc?.trim().orEmpty()
        if (desc.startsWith("+") || desc.startsWith("-")) {
            val sign = if (desc.startsWith("-")) "-" else "+"
            val amountText = desc.removePrefix("+").removePrefix("-").trim()
            val cleanAmount = amountText.split(Regex("\\s+")).firstOrNull() ?: amountText
            return sign to formatParentCenterMoney(cleanAmount)
        }
        if (amount != null) {
            val sign = if (amount > 0) "+" else if (amount < 0) "-" else "+"
            return sign to formatParentCenterMoney(abs(amount))
        }
        return "+" to "0.00"
    }

    private fun formatDateTime(value: String): String {
        val text = value.trim().replace('T', ' ')
        if (text.isEmpty()) return ""
        // Cuts at the first dot anywhere in the text, which drops fractional seconds.
        val main = text.substringBefore('.')
        return main.toString()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

/*
 * Renders daily commission rebate records into list rows, with most of the work in turning the
 * amount into a signed number and a separate currency. convert calls splitAmountAndCurrency, which
 * parses the amountDesc text and falls back to the numeric amount field. The result is wrapped by
 * FormatUtil.wrapLtr and coloured by its sign. Other fields show trimmed text or "--", and the
 * account id is masked by maskAccount.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionDailyRecord
import com.obvitec.cpt.util.FormatUtil

class ParentCenterCommissionRebateAdapter :
    BaseQuickAdapter<AgentCommissionDailyRecord, BaseViewHolder>(R.layout.cpt_item_commission_rebate) {

    override fun convert(holder: BaseViewHolder, record: AgentCommissionDailyRecord?) {
        if (record == null) return

        // signedAmount is already formatted text, a '+' or '-' followed by formatParentCenterMoney
        // output or just "--", and that text is what the colour is chosen from.
        val (signedAmount, currency) = splitAmountAndCurrency(record)
        val context = holder.itemView.context
        val tvAmount = holder.getView<TextView>(R.id.tv_commission_rebate_amount)
        tvAmount.text = FormatUtil.wrapLtr(signedAmount)
        tvAmount.setTextColor(context.parentCenterSignedAmountColor(signedAmount))
        val tvCurrency = holder.getView<TextView>(R.id.tv_commission_rebate_currency)
        // The currency is empty only in the "--" fallback, and then its view is hidden.
        if (currency.isEmpty()) {
            tvCurrency.visibility = View.GONE
        } else {
            tvCurrency.visibility = View.VISIBLE
            tvCurrency.text = currency
        }
        holder.setText(R.id.tv_commission_rebate_account_value, maskAccount(record.accountId))
        holder.setText(R.id.tv_commission_rebate_settle_value, record.settleTypeDesc?.takeUnless { it.isBlank() } ?: "--")
        holder.setText(R.id.tv_commission_rebate_business_value, record.businessTypeDesc?.takeUnless { it.isBlank() } ?: "--")
        holder.setText(R.id.tv_commission_rebate_settlement_date_value, record.settlementTime?.takeUnless { it.isBlank() } ?: "--")
        holder.setText(R.id.tv_commission_rebate_create_time_value, formatDateTime(record.createTime))
    }

    fun maskAccount(accountId: Long?): String {
        // 12345678 becomes "12345XXX"; ids of five digits or fewer are shown in full.
        return accountId?.toString()?.let { raw ->
            if (raw.length > 5) raw.take(5) + "XXX" else raw
        } ?: "--"
    }

    private fun formatDateTime(raw: String?): String {
        val normalized = raw?.trim().orEmpty()
        if (normalized.isEmpty()) return "--"
        return normalized.replace('T', ' ')
    }

    private fun formatSignedAmount(value: Double, negative: Boolean = value < 0): String {
        // A sign is always written, so zero shows as "+"; a passed negative flag overrides the
        // sign of the value itself.
        val sign = if (negative) "-" else "+"
        return sign + formatParentCenterMoney(kotlin.math.abs(value))
    }

    private fun parseSignedAmount(raw: String, negativeHint: Boolean = false): String? {
        val trimmed = raw.trim()
        val negative = negativeHint || trimmed.startsWith("-")
        val numeric = trimmed.removePrefix("+").removePrefix("-").trim()
        val parsed = numeric.toDoubleOrNull() ?: return null
        return formatSignedAmount(parsed, negative)
    }

    fun splitAmountAndCurrency(record: AgentCommissionDailyRecord): Pair<String, String> {
        // A blank record currency defaults to "USD".
        val currency = record.currency?.trim().orEmpty().ifEmpty { "USD" }
        return record.amountDesc?.trim()?.takeIf { it.isNotEmpty() }?.let { raw ->
            val normalized = if (raw.startsWith("+") || raw.startsWith("-")) raw else "+$raw"
            val negativeHint = normalized.startsWith("-")
            // The last whitespace splits a trailing currency code off, e.g. "-12.5 EUR" gives idx
            // 5, amount "-12.5", currency "EUR"; idx can never be 0 because position 0 holds the
            // sign.
            val idx = normalized.indexOfLast { it.isWhitespace() }
            if (idx > 0) {
                val amountPart = normalized.substring(0, idx).trim()
                val currencyPart = normalized.substring(idx + 1).trim().ifEmpty { currency }
                parseSignedAmount(amountPart, negativeHint)?.let { amountText ->
                    return amountText to currencyPart
                }
            }
            // Text with no whitespace, such as "+12.5", or whose amount part failed to parse, is
            // parsed whole and takes the record's currency.
            parseSignedAmount(normalized, negativeHint)?.let { amountText ->
                return amountText to currency
            }
            // Unparseable text falls back to the numeric amount fields
            null
        } ?: run {
            // Here the sign comes from the numeric value; with no amount the pair is "--" with an
            // empty currency.
            val fallback = record.amount ?: record.amount
            fallback?.let { amount -> formatSignedAmount(amount) to currency } ?: ("--" to "")
        }
    }
}

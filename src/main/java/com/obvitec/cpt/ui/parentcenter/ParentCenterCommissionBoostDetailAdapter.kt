/*
 * Binds one commission-boost detail record into a list row, turning each nullable field into
 * display text. Missing data shows as "--" or as a zero amount. convert fills the row by calling
 * the formatting helpers, which are public and can be called from other classes. Amounts go
 * through a single Locale.US four-decimal pattern kept in the companion, while lots and ratios
 * each follow their own rules.
 */
package com.obvitec.cpt.ui.parentcenter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionBoostDetailRecord
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ParentCenterCommissionBoostDetailAdapter :
    BaseQuickAdapter<AgentCommissionBoostDetailRecord, BaseViewHolder>(R.layout.cpt_item_commission_boost_detail) {

    /**
     * A null item returns before anything is bound. The copy icon is registered as a child click,
     * so taps on it reach the adapter's child click listener rather than its item click listener.
     */
    override fun convert(holder: BaseViewHolder, item: AgentCommissionBoostDetailRecord?) {
        val record = item ?: return
        val context = holder.itemView.context

        holder.setText(R.id.tv_boost_detail_account_value, buildAccountLabel(record))
        holder.setText(R.id.tv_boost_detail_symbol_value, record.symbol?.takeIf { it.isNotBlank() } ?: "--")
        holder.setText(R.id.tv_boost_detail_lot_value, formatLots(record.lots))
        holder.setText(
            R.id.tv_boost_detail_open_close_value,
            "${formatDateTime(record.openTime)}\n${formatDateTime(record.closeTime)}"
        )
        holder.setText(R.id.tv_boost_detail_agent_amount, formatAmount(record.usdAmount, record.amountDesc))
        holder.setText(R.id.tv_boost_detail_ratio_value, formatRatio(record))
        holder.setText(R.id.tv_boost_detail_boost_amount, formatAmount(record.boostUsdAmount, record.boostAmountDesc))

        // The boost amount's text color is computed from its numeric value converted to Double; a
        // null amount passes null.
        val boostAmountView = holder.getView<TextView>(R.id.tv_boost_detail_boost_amount)
        boostAmountView.setTextColor(
            context.parentCenterSignedAmountColor(record.boostUsdAmount?.toDouble())
        )

        holder.addOnClickListener(R.id.iv_boost_detail_copy)
    }

    /**
     * Joins the login, the trimmed user name, business type and currency with " | " and drops
     * blank parts. For example, login 1001 with only currency USD set gives "1001 | USD", and a
     * record with every part blank gives "--".
     */
    fun buildAccountLabel(record: AgentCommissionBoostDetailRecord): String {
        val parts = listOf(
            record.login?.toString().orEmpty(),
            record.agentUserName?.trim().orEmpty(),
            record.businessTypeDesc?.trim().orEmpty(),
            record.currency?.trim().orEmpty(),
        ).filter { it.isNotBlank() }
        return parts.joinToString(" | ").ifEmpty { "--" }
    }

    private fun formatDateTime(raw: String?): String {
        val value = raw?.trim().orEmpty()
        if (value.isEmpty()) return "--"
        // Every 'T' is replaced, so an ISO-style timestamp with a T separator reads as a date and
        // a time split by a space.
        return value.replace('T', ' ')
    }

    /**
     * A non-null value wins and prints as "$" plus four decimals, so 12.5 gives "$12.5000".
     * Otherwise the fallback text is tried: a leading "$" is removed, and if the rest parses it is
     * reformatted the same way ("$3.2" gives "$3.2000"). Unparsable text is shown as given, and a
     * null or blank fallback gives "$0.0000".
     */
    fun formatAmount(value: BigDecimal?, fallback: String?): String {
        return value?.let {
            val number = amountFormat.format(it)
            "$${number}"
        } ?: run {
            val text = fallback?.trim().orEmpty()
            if (text.isEmpty()) {
                "$0.0000"
            } else {
                val parsed = text.removePrefix("$").trim().toBigDecimalOrNull()
                parsed?.let { decimal -> "$${amountFormat.format(decimal)}" } ?: text
            }
        }
    }

    fun formatLots(value: BigDecimal?): String {
        val lots = value ?: return "--"
        return mContext.getString(
            R.string.parent_center_std_lots_format,
            formatParentCenterMoney(lots.toDouble())
        )
    }

    fun formatRatio(record: AgentCommissionBoostDetailRecord): String {
        val percentDesc = record.boostPercentDesc?.trim().orEmpty()
        if (percentDesc.isNotEmpty()) {
            // Server text is kept as it is and only gains a "%" when it lacks one, so "15" shows
            // as "15%".
            return if (percentDesc.contains("%")) percentDesc else "$percentDesc%"
        }
        val percent = record.boostPercent ?: return "--"
        // stripTrailingZeros drops the padding, so 12.500 shows as "12.5%", and toPlainString
        // avoids exponent notation.
        return "${percent.stripTrailingZeros().toPlainString()}%"
    }

    companion object {
        /**
         * Locale.US symbols keep the decimal separator a dot whatever the device locale is. The
         * pattern forces four decimals and at least one integer digit.
         */
        @JvmField
        val amountFormat = DecimalFormat("#0.0000", DecimalFormatSymbols(Locale.US))

        /**
         * The sign is always written out, and both zero and null get "+"; for example, -1.5 gives
         * "-1.5000".
         */
        fun formatSignedAmount(value: BigDecimal?): String {
            if (value == null) return "+0.0000"
            val prefix = if (value.signum() < 0) "-" else "+"
            return "$prefix${amountFormat.format(value.abs())}"
        }
    }
}

/*
 * Renders one commission detail record per list row, showing "--" wherever a field is null or
 * blank. convert reads each record field, turns it into display text with the formatters below,
 * and colours the amount view by its sign through parentCenterSignedAmountColor. The public
 * formatAmount, formatCoeff and formatLots all go through formatParentCenterMoney, so lots,
 * coefficient and amount share one number format.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentCommissionDailyDetailRecord

class ParentCenterCommissionDetailAdapter :
    BaseQuickAdapter<AgentCommissionDailyDetailRecord, BaseViewHolder>(R.layout.cpt_item_parent_center_commission_detail) {

    override fun convert(holder: BaseViewHolder, record: AgentCommissionDailyDetailRecord?) {
        // A null record returns before any setText call, so nothing on the row is set for it.
        if (record == null) return

        val context = holder.itemView.context
        val loginPart = record.login?.toString().orEmpty()
        val nicknamePart = record.userName?.trim().orEmpty()
        val businessTypePart = record.businessTypeTxt?.trim().orEmpty()
        val currencyPart = record.currency?.trim().orEmpty()
        holder.setText(
            R.id.tv_parent_center_commission_detail_account_value,
            if (loginPart.isBlank()) {
                "--"
            } else {
                // The whole account line depends on login: if login is blank it is "--" even when
                // other parts exist; otherwise blank parts are dropped, e.g. login 1001, empty
                // nickname, "Std", "USD" gives "1001 | Std | USD".
                listOf(loginPart, nicknamePart, businessTypePart, currencyPart)
                    .filter { it.isNotBlank() }
                    .joinToString(" | ")
            }
        )
        holder.setText(
            R.id.tv_parent_center_commission_detail_symbol_value,
            record.symbol?.takeIf { it.isNotBlank() } ?: "--"
        )
        holder.setText(
            R.id.tv_parent_center_commission_detail_lot_value,
            formatLots(context, record.lots)
        )
        // Open and close times are formatted separately, so a missing one shows "--" on its own
        // line while the other still shows.
        holder.setText(
            R.id.tv_parent_center_commission_detail_open_close_value,
            "${formatDateTime(record.openTime)}\n${formatDateTime(record.closeTime)}"
        )
        holder.setText(
            R.id.tv_parent_center_commission_detail_coeff_value,
            formatCoeff(record.commissionParam)
        )
        holder.setText(
            R.id.tv_parent_center_commission_detail_amount_value,
            formatAmount(record)
        )
        val signedAmount = record.amount ?: record.amount
        // The colour comes from the raw numeric amount, not the formatted text, and a null amount
        // is passed through unchanged.
        holder.getView<TextView>(R.id.tv_parent_center_commission_detail_amount_value)
            .setTextColor(context.parentCenterSignedAmountColor(signedAmount))
    }

    fun formatAmount(record: AgentCommissionDailyDetailRecord): String {
        // A null amount shows "$0.00" rather than the "--" used for the other fields.
        val amount = record.amount ?: record.amount ?: return "$0.00"
        return "$" + formatParentCenterMoney(amount)
    }

    fun formatCoeff(value: Double?): String {
        return value?.let { formatParentCenterMoney(it) } ?: "--"
    }

    fun formatLots(context: Context, value: Double?): String {
        return value?.let {
            // The lot count uses the same money formatting as the coefficient before it is put
            // into the string resource.
            context.getString(R.string.parent_center_std_lots_format, formatCoeff(it))
        } ?: "--"
    }

    private fun formatDateTime(raw: String?): String {
        val normalized = raw?.trim().orEmpty()
        if (normalized.isEmpty()) return "--"
        // Every 'T' is replaced, not only the date/time separator, and any seconds or zone suffix
        // is kept as it is.
        return normalized.replace('T', ' ')
    }
}

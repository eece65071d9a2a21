/*
 * Binds each held-order record into an order-record card row. convert turns one record into a
 * header string plus two lists of labelled cells, then hands them with the toast host to the
 * shared bindOrderRecordCard helper. The header and the copy text are the same joined account
 * string, and the open time is the only one of the three time fields that gets a value.
 */
package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.PortalHoldRecord

class PortalHoldAdapter(private val toastHost: ToastAction) :
    BaseQuickAdapter<PortalHoldRecord, BaseViewHolder>(R.layout.cpt_item_parent_center_order_record) {

    override fun convert(helper: BaseViewHolder, item: PortalHoldRecord) {
        val context = helper.itemView.context
        val clickText = joinDisplayValues(
            item.login,
            item.userName,
            item.businessType,
            item.baseCurrency
        )
        // Main cells in display order. Fee and swap share one cell, written as
        // "commission/storage".
        val leftCells = listOf(
            OrderRecordCell(context.getString(R.string.parent_center_order_label_symbol), item.symbol.valueOrDash()),
            OrderRecordCell(context.getString(R.string.parent_center_order_label_direction), item.cmdDesc.valueOrDash()),
            OrderRecordCell(context.getString(R.string.parent_center_order_label_std_lots), item.stdLots.trimDecimalZeros()),
            OrderRecordCell(context.getString(R.string.parent_center_order_label_open_price), item.openPrice.formatMoneyOrDash()),
            OrderRecordCell(
                context.getString(R.string.parent_center_order_label_fee_swap),
                "${item.commission.formatMoneyOrDash()}/${item.storage.formatMoneyOrDash()}"
            ),
            OrderRecordCell(
                context.getString(R.string.parent_center_order_label_stop_pl),
                (item.tp ?: item.sl)?.let {
                    // The stop cell is built only when tp or sl is set, and each missing side
                    // shows "--". So tp 1.5 with no sl gives the formatted 1.5 followed by "/--",
                    // and when both are null the cell is a single "--".
                    val tp = item.tp?.toString()?.formatMoneyOrDash() ?: "--"
                    val sl = item.sl?.toString()?.formatMoneyOrDash() ?: "--"
                    "$tp/$sl"
                } ?: "--"
            )
        )
        // Secondary rows. The parent agent cell joins the code and the name with " | ", and each
        // side falls back on its own.
        val rightRows = listOf(
            OrderRecordCell(context.getString(R.string.parent_center_order_label_floating_pnl), item.profit.formatMoneyOrDash()),
            OrderRecordCell(context.getString(R.string.parent_center_order_label_order_no), item.ticket.valueOrDash()),
            OrderRecordCell(
                context.getString(R.string.parent_center_order_label_parent_agent),
                "${item.parentAgent.valueOrDash()} | ${item.parentAgentName.valueOrDash()}"
            )
        )
        // The close and entrust times go in as empty strings.
        helper.bindOrderRecordCard(
            header = clickText,
            primaryValues = leftCells,
            extraValues = rightRows,
            copyContent = clickText,
            toastAction = toastHost,
            openTime = formatTimeOrDash(item.openTime),
            closeTime = "",
            entrustTime = ""
        )
    }
}

/*
 * Binds pending (entrust) order records into the shared order-record card layout. convert builds
 * one header line from the account fields and a labelled list of main cells. It adds a single
 * extra cell for take-profit/stop-loss and hands everything to bindOrderRecordCard. The header is
 * also the text offered for copying, and only the entrust time is filled among the three time
 * slots.
 */
package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.PortalEntrustRecord

/**
 * toastHost is passed to every card that this adapter binds.
 */
class PortalEntrustAdapter(
    private val toastHost: ToastAction,
) :
    BaseQuickAdapter<PortalEntrustRecord, BaseViewHolder>(R.layout.cpt_item_parent_center_order_record) {

    override fun convert(holder: BaseViewHolder, item: PortalEntrustRecord) {
        val ctx = holder.itemView.context
        val userId = item.login
        val accountLine = joinDisplayValues(
            userId,
            item.userName,
            item.businessType,
            item.baseCurrency,
        )
        val leftFields = listOf(
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_symbol),
                item.symbol.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_direction),
                item.cmdDesc.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_std_lots),
                item.stdLots.trimDecimalZeros(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_entrust_price),
                item.openPrice.formatMoneyOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_order_no),
                item.ticket.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_parent_agent),
                "${item.parentAgent.valueOrDash()} | ${item.parentAgentName.valueOrDash()}",
            ),
        )
        // The stop cell joins tp and sl with "/" and uses "--" for a missing sl. It shows a single
        // "--" when both are null, and when only sl is set the tp half is formatMoneyOrDash
        // applied to a null string.
        val rightFields = listOf(
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_stop_pl),
                if (item.tp != null || item.sl != null) {
                    "${item.tp?.toString().formatMoneyOrDash()}/${
                        if (item.sl != null) item.sl.toString().formatMoneyOrDash() else "--"
                    }"
                } else {
                    "--"
                },
            ),
        )
        // Open and close times are empty strings because entrust records use only entrustTime
        // here.
        holder.bindOrderRecordCard(
            header = accountLine,
            primaryValues = leftFields,
            extraValues = rightFields,
            toastAction = toastHost,
            copyContent = accountLine,
            openTime = "",
            closeTime = "",
            entrustTime = formatTimeOrDash(item.entrustTime),
        )
    }
}

package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.PortalEntrustRecord

class PortalEntrustAdapter(
    private val toastHost: ToastAction,
) :
    BaseQuickAdapter<PortalEntrustRecord, BaseViewHolder>(R.layout.cpt_item_parent_center_order_record) {

    override fun convert(holder: BaseViewHolder, item: PortalEntrustRecord) {
        val ctx = holder.itemView.context
        val userId = item.loginValue
        val accountLine = formatAccountLine(
            userId,
            item.userName,
            item.businessTypeValue,
            item.baseCurrencyValue,
        )
        val leftFields = listOf(
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_symbol),
                item.symbol.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_direction),
                item.cmdDescValue.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_std_lots),
                item.stdLots.trimDecimalZeros(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_entrust_price),
                item.openPriceValue.formatMoneyOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_order_no),
                item.ticket.valueOrDash(),
            ),
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_parent_agent),
                "${item.parentAgentValue.valueOrDash()} | ${item.parentAgentName.valueOrDash()}",
            ),
        )
        val rightFields = listOf(
            OrderRecordCell(
                ctx.getString(R.string.parent_center_order_label_stop_pl),
                if (item.tp != null) {
                    "${item.tp.toString().formatMoneyOrDash()}/${
                        if (item.sl != null) item.sl.toString().formatMoneyOrDash() else "--"
                    }"
                } else {
                    "--"
                },
            ),
        )
        holder.bindOrderRecordCard(
            userId = accountLine,
            leftFields = leftFields,
            rightFields = rightFields,
            toastHost = toastHost,
            copyUid = accountLine,
            timeLabel1 = "",
            timeLabel2 = "",
            timeValue1 = item.entrustTimeValue.formatTimeOrDash(),
        )
    }
}

/*
 * Binds one transfer bill into its card: the from and to summaries, each amount in its own
 * currency, a colored status, the creation time and the order id. It also wires three copy icons
 * and a tap on the whole card. The two summaries are built once by buildTransferSummary and reused
 * by both the text views and their copy listeners. Tapping the card opens the transfer detail page
 * only when the order id is not blank.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillTransferEntity

/**
 * @Description: 账户划转列表适配器，负责把单条划转账单绑定到 item 视图并处理复制和点击交互。
 */
class MyCustomerTransferAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<BillTransferEntity, BaseViewHolder>(R.layout.cpt_item_my_customer_transfer) {

    override fun convert(helper: BaseViewHolder, item: BillTransferEntity) {
        val context = helper.itemView.context

        /** 组装转出侧展示文本。 */
        val fromLine = buildTransferSummary(item, from = true)

        /** 组装转入侧展示文本。 */
        val toLine = buildTransferSummary(item, from = false)
        helper.setText(R.id.tv_my_customer_transfer_from_line, fromLine)
        helper.setText(R.id.tv_my_customer_transfer_to_line, toLine)

        /** 转出金额与转入金额分别按各自币种展示。 */
        helper.setText(
            R.id.tv_my_customer_transfer_amount,
            formatCurrencyAmount(context, item.rawAmount, item.currency)
        )
        // The to side uses toAmount with toCurrency, while the from side uses rawAmount with
        // currency, so the two amounts can differ in value and unit.
        helper.setText(
            R.id.tv_my_customer_transfer_to_amount,
            formatCurrencyAmount(context, item.toAmount, item.toCurrency)
        )
        // A null status name shows as empty text, and the color below is still chosen from the
        // code and the name together.
        helper.setText(R.id.tv_my_customer_transfer_status, item.statusName?.trim().orEmpty())
        helper.getView<TextView>(R.id.tv_my_customer_transfer_status).setTextColor(
            statusColor(context, item.status, item.statusName)
        )

        helper.setText(
            R.id.tv_my_customer_transfer_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime)
        )
        // The order id is shown as received, with no trimming or placeholder.
        helper.setText(R.id.tv_my_customer_transfer_order, item.id)

        /** 复制转出侧展示文本。 */
        helper.getView<View>(R.id.iv_my_customer_transfer_copy_from).setOnClickListener {
            copyPlainText(context, "from", fromLine, toastHost)
        }

        /** 复制转入侧展示文本。 */
        helper.getView<View>(R.id.iv_my_customer_transfer_copy_to).setOnClickListener {
            copyPlainText(context, "to", toLine, toastHost)
        }

        /** 复制订单号。 */
        helper.getView<View>(R.id.iv_my_customer_transfer_copy_order).setOnClickListener {
            copyPlainText(context, "order", item.id, toastHost)
        }

        /** 整卡点击：订单号不为空时打开订单详情页。 */
        helper.itemView.setOnClickListener {
            // A null or blank id makes the card tap do nothing; the copy-order icon has no such
            // check.
            if (!item.id.isNullOrBlank()) {
                ParentCenterFinanceOrderDetailActivity.startTransferDetail(context, item)
            }
        }
    }
}

/*
 * Binds withdrawal-review records to rows with a fixed agent-account title. The rest of the card
 * and its click callback go to bindWithdrawFinanceRecordCard. A click opens either the finance
 * order detail screen or the withdraw result screen, chosen by showDetailPage.
 */
package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillWithdrawEntity
import com.obvitec.cpt.ui.activity.WithdrawResultActivity

/**
 * 账户提现审核列表（[BillWithdrawEntity]）。
 * @suppress
 */
internal class AccountWithdrawAdapter(
    private val toastAction: ToastAction,
    private val showDetailPage: Boolean = false,
) : BaseQuickAdapter<BillWithdrawEntity, BaseViewHolder>(R.layout.cpt_item_my_customer_finance_withdraw_record) {

    override fun convert(holder: BaseViewHolder, item: BillWithdrawEntity) {
        holder.setText(R.id.tvTitle, R.string.parent_center_promotion_row_agent_account)
        holder.bindWithdrawFinanceRecordCard(item, toastAction, true) {
            onRecordClick(holder, it)
        }
    }

    private fun onRecordClick(holder: BaseViewHolder, item: BillWithdrawEntity) {
        val ctx = holder.itemView.context
        // By default this is false, so the result screen gets only the record id, while the detail
        // screen receives the whole record.
        if (showDetailPage) {
            ParentCenterFinanceOrderDetailActivity.startWithdrawDetail(
                ctx,
                item,
                2,
            )
        } else {
            WithdrawResultActivity.start(ctx, item.id)
        }
    }
}

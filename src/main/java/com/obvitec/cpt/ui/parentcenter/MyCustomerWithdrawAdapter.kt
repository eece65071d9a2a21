/*
 * Leaves all view binding for a withdraw record to the shared bindWithdrawFinanceRecordCard
 * helper, passing toastHost and a click callback. The callback opens the withdraw order detail for
 * the item the helper hands back, using the holder's context and a fixed type of 1.
 */
package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillWithdrawEntity

/**
 * @Description: 出金记录列表适配器，负责把单条出金记录绑定到 item 视图。
 */
class MyCustomerWithdrawAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<BillWithdrawEntity, BaseViewHolder>(R.layout.cpt_item_my_customer_finance_withdraw_record) {

    override fun convert(helper: BaseViewHolder, item: BillWithdrawEntity) {
        /** 卡片点击时打开出金订单详情页。 */
        helper.bindWithdrawFinanceRecordCard(
            item = item,
            toastHost = toastHost
        ) { clickedItem ->
            ParentCenterFinanceOrderDetailActivity.startWithdrawDetail(
                context = helper.itemView.context,
                entity = clickedItem,
                type = 1
            )
        }
    }
}

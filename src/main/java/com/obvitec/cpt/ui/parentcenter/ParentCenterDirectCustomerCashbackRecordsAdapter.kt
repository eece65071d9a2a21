/*
 * Fills each row of the direct-customer cashback list from a record: customer line, USD amount,
 * status, transfer time and order number. The status text is green when statusCompleted is true
 * and the default text colour otherwise. Taps on the two copy icons pass the bound record to
 * listeners the host assigns; while a listener is null the tap does nothing.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ParentCenterDirectCustomerCashbackRecord

class ParentCenterDirectCustomerCashbackRecordsAdapter :
    BaseQuickAdapter<ParentCenterDirectCustomerCashbackRecord, BaseViewHolder>(
        R.layout.cpt_item_parent_center_direct_customer_cashback_record
    ) {

    var customerCopyListener: ((ParentCenterDirectCustomerCashbackRecord) -> Unit)? = null
    var orderCopyListener: ((ParentCenterDirectCustomerCashbackRecord) -> Unit)? = null

    override fun convert(
        holder: BaseViewHolder,
        item: ParentCenterDirectCustomerCashbackRecord?
    ) {
        // A null item leaves the holder's views as they were last bound.
        item ?: return
        holder.setText(R.id.tv_cashback_record_customer_line, item.customerLine)
        holder.setText(R.id.tv_cashback_record_amount, item.cashbackAmountUsd)
        holder.setText(R.id.tv_cashback_record_status, item.statusText)
        holder.setTextColor(
            R.id.tv_cashback_record_status,
            ContextCompat.getColor(
                mContext,
                if (item.statusCompleted) R.color.common_green else R.color.text_conventional_1
            )
        )
        holder.setText(R.id.tv_cashback_record_transfer_time, item.transferTime)
        holder.setText(R.id.tv_cashback_record_order_no, item.orderNo)
        // Click listeners are reassigned on every bind, so a recycled row always reports the
        // record it currently shows rather than an earlier one.
        holder.getView<View>(R.id.iv_cashback_record_copy_customer).setOnClickListener {
            customerCopyListener?.invoke(item)
        }
        holder.getView<View>(R.id.iv_cashback_record_copy_order).setOnClickListener {
            orderCopyListener?.invoke(item)
        }
    }
}

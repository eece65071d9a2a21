/*
 * Binds each AccountEntity in a sub-agent's trading-account list to one row, trimming text fields
 * and showing a shared placeholder string wherever a value is null or blank. A header line joins
 * the account id, user name and base currency. That header and the userId are each wired to a copy
 * icon. Both click handlers run through companion functions: they pass the text to copyPlainText
 * with the adapter's toastHost, then report the click to the Sensors Data tracker.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.AccountEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** 下级代理 - 交易账户列表[BaseQuickAdapter]。 */
class MySubAgentTradeAccountAdapter(
    private val toastHost: ToastAction,
) : BaseQuickAdapter<AccountEntity, BaseViewHolder>(
    R.layout.cpt_item_sub_agent_trade_account,
) {

    override fun convert(holder: BaseViewHolder, item: AccountEntity) {
        val context = holder.itemView.context
        val placeholder = holder.itemView.context.getString(R.string.parent_center_my_customers_placeholder)
        val accountId = item.id.toString()
        val userName = item.userName.orEmpty().trim()
        val baseCurrency = item.baseCurrency.orEmpty().trim()
        // Empty parts are dropped before joining, so no empty separators appear. For example, id
        // 1024, a blank user name and "USD" give "1024 | USD". The placeholder shows only when all
        // three parts are empty.
        val header = listOf(accountId, userName, baseCurrency)
            .filter { it.isNotEmpty() }
            .joinToString(" | ")
            .ifBlank { placeholder }
        holder.setText(R.id.tv_sub_agent_account_header, header)
        holder.setText(R.id.tv_sub_agent_account_uid, item.userId.toString())
        holder.setText(
            R.id.tv_sub_agent_account_base_currency,
            baseCurrency.ifBlank { placeholder },
        )
        holder.setText(
            R.id.tv_sub_agent_account_commission_balance,
            formatParentCenterMoneyOr(item.balanceOrDefault, placeholder),
        )
        holder.setText(
            R.id.tv_sub_agent_account_promotion_types,
            item.businessTypeName.orEmpty().trim().ifBlank { placeholder },
        )
        holder.setText(
            R.id.tv_sub_agent_account_status,
            context.getString(subAgentAccountStatusRes(item.status)),
        )
        // isDirect has three states: null shows the placeholder rather than the "no" text.
        val isDirectText = when (item.isDirect) {
            true -> context.getString(R.string.parent_center_my_customers_yes)
            false -> context.getString(R.string.parent_center_my_customers_no)
            null -> placeholder
        }
        holder.setText(R.id.tv_sub_agent_account_direct_flag, isDirectText)
        holder.setText(
            R.id.tv_sub_agent_account_open_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.regTime),
        )
        // Listeners are set again on every bind, so on a recycled row the icons copy the current
        // item's header and uid, not an earlier item's.
        holder.getView<View>(R.id.iv_sub_agent_account_copy_header).setOnClickListener { view ->
            copyAccountText(context, header, this, view)
        }
        holder.getView<View>(R.id.iv_sub_agent_account_copy_uid).setOnClickListener { view ->
            copyUidText(context, item, this, view)
        }
    }

    /**
     * Each handler takes the adapter explicitly to reach toastHost. It copies first, then passes
     * the clicked view to trackViewOnClick.
     */
    companion object {
        @SensorsDataInstrumented
        private fun copyAccountText(
            context: Context,
            text: String,
            adapter: MySubAgentTradeAccountAdapter,
            view: View,
        ) {
            copyPlainText(
                context = context,
                label = "account",
                text = text,
                toast = adapter.toastHost,
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun copyUidText(
            context: Context,
            item: AccountEntity,
            adapter: MySubAgentTradeAccountAdapter,
            view: View,
        ) {
            copyPlainText(
                context = context,
                label = "uid",
                text = item.userId.toString(),
                toast = adapter.toastHost,
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

/*
 * Binds one trade account into its card: the header, user id, balance, equity, credit, leverage,
 * registration time and last trade time. It also wires two copy icons. The header is built once
 * and reused by its copy listener, so the copied text is the same as the text shown. Copying and
 * toast feedback go through copyPlainText with the toastHost given at construction. Listeners are
 * set again on every bind, so a reused view takes the current item's handlers.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.AccountEntity

/**
 * @Description: 交易账户列表适配器，负责把单条交易账户绑定到卡片控件。
 */
class MyCustomerTradeAccountAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<AccountEntity, BaseViewHolder>(R.layout.cpt_item_my_customer_trade_account) {

    override fun convert(helper: BaseViewHolder, item: AccountEntity) {
        val context = helper.itemView.context
        // Read once per bind and shared by the three money fields and the empty last-trade case.
        val placeholder = context.getString(R.string.parent_center_my_customers_placeholder)
        // Blank parts are dropped before joining, so there is no empty slot or doubled separator;
        // login 1001, name " Ann ", null type and "USD" give "1001 | Ann | USD".
        val header = listOf(
            item.login.toString(),
            item.userName?.trim().orEmpty(),
            item.businessTypeName?.trim().orEmpty(),
            item.baseCurrency?.trim().orEmpty()
        ).filter { it.isNotBlank() }.joinToString(" | ")
        helper.setText(R.id.tv_my_customer_trade_header, header)
        helper.setText(R.id.tv_my_customer_trade_uid, item.userId.toString())
        helper.setText(
            R.id.tv_my_customer_trade_balance,
            formatParentCenterMoneyOr(item.balanceOrDefault, placeholder)
        )
        helper.setText(
            R.id.tv_my_customer_trade_equity,
            formatParentCenterMoneyOr(item.equity, placeholder)
        )
        helper.setText(
            R.id.tv_my_customer_trade_reg_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.regTime)
        )
        // Shown as a ratio, so a leverage of 100 reads "1:100".
        helper.setText(R.id.tv_my_customer_trade_leverage, "1:${item.leverage}")
        helper.setText(
            R.id.tv_my_customer_trade_credit,
            formatParentCenterMoneyOr(item.creditOrDefault, placeholder)
        )
        // A null or whitespace-only time shows the placeholder and skips normalizing; registration
        // time above is normalized as given.
        val lastTradeTime = item.lastTradeTime?.trim().orEmpty()
        helper.setText(
            R.id.tv_my_customer_trade_last_trade,
            if (lastTradeTime.isEmpty()) {
                placeholder
            } else {
                ParentCenterMyCustomersTime.normalizeTimestamp(lastTradeTime)
            }
        )

        helper.getView<View>(R.id.iv_my_customer_trade_copy_header).setOnClickListener {
            copyPlainText(context, "account", header, toastHost)
        }
        helper.getView<View>(R.id.iv_my_customer_trade_copy_uid).setOnClickListener {
            copyPlainText(context, "uid", item.userId.toString(), toastHost)
        }
    }
}

/*
 * Binds one deposit record to a list row. It builds an account line from login, user name,
 * business type and currency, then shows two amounts, a status coloured by its code, the order id
 * and the creation time. Three copy buttons copy the same values the row displays, and the
 * injected ToastAction is passed along to copyPlainText.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillRechargeEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class MyCustomerDepositAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<BillRechargeEntity, BaseViewHolder>(R.layout.cpt_item_my_customer_finance_record) {

    override fun convert(helper: BaseViewHolder, item: BillRechargeEntity) {
        val ctx = helper.itemView.context
        helper.setText(
            R.id.tv_my_customer_finance_time_label,
            ctx.getString(R.string.parent_center_my_customers_deposit_time)
        )

        val login = item.login?.trim().orEmpty()
        val userName = item.userName?.trim().orEmpty()
        val businessTypeName = item.businessTypeName?.trim().orEmpty()
        val currency = item.depositCurrency?.trim()
        // Blank parts are dropped before joining. For example, login "1001", an empty user name,
        // "Deposit" and "USD" give "1001 | Deposit | USD". If every part is blank, the row falls
        // back to accountId.
        val segments = listOf(login, userName, businessTypeName, currency.orEmpty())
            .filter { it.isNotBlank() }
        val accountLine = segments.joinToString(" | ")
        helper.setText(
            R.id.tv_my_customer_finance_account_line,
            if (accountLine.isNotBlank()) accountLine else item.accountId
        )
        // The UID field shows the trimmed login, or accountId when the login is blank.
        helper.setText(
            R.id.tv_my_customer_finance_uid,
            if (login.isNotBlank()) login else item.accountId
        )

        val placeholder = ctx.getString(R.string.parent_center_my_customers_placeholder)
        // depositAmount goes to the base amount field and baseActualAmount to the USD field, each
        // formatted with the placeholder as the alternative.
        helper.setText(
            R.id.tv_my_customer_finance_base_amount,
            formatParentCenterMoneyOr(item.depositAmount, placeholder)
        )
        helper.setText(
            R.id.tv_my_customer_finance_usd_amount,
            formatParentCenterMoneyOr(item.baseActualAmount, placeholder)
        )

        val statusName = item.statusName?.trim().orEmpty()
        helper.setText(R.id.tv_my_customer_finance_status, statusName)
        // Status 3 is shown green, and every other value, null included, uses the conventional
        // text colour. Setting the colour in both cases keeps a recycled row from showing the
        // previous item's colour.
        helper.getView<TextView>(R.id.tv_my_customer_finance_status).setTextColor(
            ContextCompat.getColor(
                ctx,
                if (item.status == 3) R.color.green_normal else R.color.text_conventional_1
            )
        )

        helper.setText(R.id.tv_my_customer_finance_order, item.id)
        helper.setText(
            R.id.tv_my_customer_finance_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime)
        )

        // Listeners are set again on every bind so that each one captures this item's values
        // rather than those of a recycled row. Each copies exactly the text shown in its field.
        helper.getView<View>(R.id.iv_my_customer_finance_copy_account).setOnClickListener {
            copyPlainText(
                ctx,
                "account",
                if (accountLine.isNotBlank()) accountLine else item.accountId,
                toastHost
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        helper.getView<View>(R.id.iv_my_customer_finance_copy_uid).setOnClickListener {
            copyPlainText(
                ctx,
                "uid",
                if (login.isNotBlank()) login else item.accountId,
                toastHost
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        helper.getView<View>(R.id.iv_my_customer_finance_copy_order).setOnClickListener {
            copyPlainText(ctx, "order", item.id, toastHost)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

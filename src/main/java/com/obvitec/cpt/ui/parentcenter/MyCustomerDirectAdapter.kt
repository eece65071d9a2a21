/*
 * Binds one direct-customer record to a list row. It shows a header of id, name and country, then
 * mobile, email, registration time, last-trade time, a deposit amount span and a KYC chip styled
 * by status code. Blank text fields show the shared placeholder string. Copy buttons send the
 * header, mobile or email to copyPlainText along with the injected ToastAction.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.AgentCustomerRecord
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class MyCustomerDirectAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<AgentCustomerRecord, BaseViewHolder>(R.layout.cpt_item_my_customer_direct) {

    override fun convert(helper: BaseViewHolder, item: AgentCustomerRecord) {
        val ctx = helper.itemView.context
        val placeholder = ctx.getString(R.string.parent_center_my_customers_placeholder)
        // The id is converted to a string and replaced by the placeholder if blank. For example,
        // id 42, a blank name and country "SG" give "42 | <placeholder> | SG".
        val customerId = item.readCustomerId().toString().ifBlank { placeholder }
        val customerName = item.readCustomerName()?.trim().orEmpty().ifBlank { placeholder }
        val country = item.readCountry()?.trim().orEmpty()
        val countryLabel = country.ifBlank { placeholder }
        val headerLine = "$customerId | $customerName | $countryLabel"
        helper.setText(R.id.tv_my_customer_direct_header, headerLine)

        helper.setText(
            R.id.tv_my_customer_direct_mobile,
            item.readMobile()?.trim().orEmpty().ifBlank { placeholder }
        )
        helper.setText(
            R.id.tv_my_customer_direct_email,
            item.readEmail()?.trim().orEmpty().ifBlank { placeholder }
        )
        helper.setText(
            R.id.tv_my_customer_direct_reg_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.readRegTime())
        )
        helper.setText(
            R.id.tv_my_customer_direct_last_trade,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.readModifyTime())
        )

        // The visibility flag, total deposit and currency are all handed to buildAmountSpan, which
        // produces the styled text set on the deposit view.
        val showDepositAmount = item.readDepositVisible()
        val depositText = buildAmountSpan(
            ctx,
            showDepositAmount,
            item.readTotalDeposit(),
            item.readCurrency()
        )
        helper.getView<TextView>(R.id.tv_my_customer_direct_deposit).text = depositText

        val kycTv = helper.getView<TextView>(R.id.tv_my_customer_direct_kyc)
        kycTv.text = item.readKycStatusStr()?.trim().orEmpty().ifBlank { placeholder }
        // Code 2 uses the pass chip in green, code 3 the fail chip in red, and any other value the
        // warning chip in yellow. Every branch sets both the background and the colour, so a
        // recycled view keeps no earlier styling.
        when (item.readKycStatus()) {
            2 -> {
                kycTv.setBackgroundResource(R.drawable.bg_parent_center_direct_kyc_chip_pass)
                kycTv.setTextColor(ContextCompat.getColor(ctx, R.color.green_normal))
            }

            3 -> {
                kycTv.setBackgroundResource(R.drawable.bg_parent_center_direct_kyc_chip_fail)
                kycTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_DC5955))
            }

            else -> {
                kycTv.setBackgroundResource(R.drawable.bg_parent_center_direct_kyc_chip_warn)
                kycTv.setTextColor(ContextCompat.getColor(ctx, R.color.yellow_verify_normal))
            }
        }

        // The copied header is exactly the displayed line, placeholders included.
        helper.getView<View>(R.id.iv_my_customer_direct_copy_header).setOnClickListener {
            copyPlainText(
                ctx,
                "customer",
                headerLine,
                toastHost
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        helper.getView<View>(R.id.iv_my_customer_direct_copy_mobile).setOnClickListener {
            // Mobile and email are copied as raw values, without trimming or the placeholder, so
            // the copied text can differ from what the row shows.
            copyPlainText(ctx, "mobile", item.readMobile(), toastHost)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        helper.getView<View>(R.id.iv_my_customer_direct_copy_email).setOnClickListener {
            copyPlainText(ctx, "email", item.readEmail(), toastHost)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

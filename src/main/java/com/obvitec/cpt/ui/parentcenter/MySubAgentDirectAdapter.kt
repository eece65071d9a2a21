/*
 * Binds one direct sub-agent record into its card: a header of id, name and country, then mobile,
 * email and registration time, with three copy icons. Each blank text field falls back to the same
 * placeholder, so the header always keeps three slots joined by " | ". The header copy uses the
 * exact text shown. The mobile and email copies pass the raw read values, untrimmed and without a
 * placeholder.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.AgentCustomerRecord
import java.util.Locale

/**
 * @Description: “我的下级代理>直属列表”适配器。
 */
class MySubAgentDirectAdapter(
    private val toastHost: ToastAction
) : BaseQuickAdapter<AgentCustomerRecord, BaseViewHolder>(R.layout.cpt_item_my_sub_agent_direct) {

    override fun convert(helper: BaseViewHolder, item: AgentCustomerRecord) {
        val context = helper.itemView.context
        val placeholder = context.getString(R.string.parent_center_my_customers_placeholder)
        // The id is turned into a string first and only then checked for blank, so the placeholder
        // replaces an empty result.
        val customerId = item.readCustomerId().toString().ifBlank { placeholder }
        val customerName = item.readCustomerName()?.trim().orEmpty().ifBlank { placeholder }
        // 纯 ASCII 的国家文本转大写，其余原样保留；为空时显示占位符
        val country = item.readCountry()?.trim().orEmpty()
            .let { raw ->
                if (raw.isBlank()) {
                    placeholder
                } else if (raw.all { it.code <= 0x7f }) {
                    // This uses the root locale. For example, "cn" becomes "CN".
                    raw.uppercase(Locale.ROOT)
                } else {
                    // Text with any character above 0x7F, such as "Brésil", is returned trimmed
                    // but with its case unchanged.
                    raw
                }
            }
        // Unlike the trade account header, no part is dropped; a blank name gives "88 |
        // <placeholder> | CN".
        val header = "$customerId | $customerName | $country"
        val mobile = item.readMobile()?.trim().orEmpty().ifBlank { placeholder }
        val email = item.readEmail()?.trim().orEmpty().ifBlank { placeholder }

        helper.setText(R.id.tv_my_sub_agent_direct_header, header)
        helper.setText(R.id.tv_my_sub_agent_direct_mobile, mobile)
        helper.setText(R.id.tv_my_sub_agent_direct_email, email)
        // Registration time is passed straight to normalizeTimestamp, with no blank check here.
        helper.setText(
            R.id.tv_my_sub_agent_direct_reg_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.readRegTime())
        )

        helper.getView<View>(R.id.iv_my_sub_agent_direct_copy_header).setOnClickListener {
            copyPlainText(context, "customer", header, toastHost)
        }
        helper.getView<View>(R.id.iv_my_sub_agent_direct_copy_mobile).setOnClickListener {
            // Copies readMobile() itself, which can differ from the trimmed or placeholder text
            // shown.
            copyPlainText(context, "mobile", item.readMobile(), toastHost)
        }
        helper.getView<View>(R.id.iv_my_sub_agent_direct_copy_email).setOnClickListener {
            copyPlainText(context, "email", item.readEmail(), toastHost)
        }
    }
}

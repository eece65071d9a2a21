/*
 * Renders an upward chain of account nodes, giving each row a tag, a title and a sub line. The
 * vertical connector lines are cut at the first and last rows so the chain ends at the end nodes.
 * Type-1 nodes show equity and balance, and others show both commission lists. The helper methods
 * repeat the rules of ParentCenterMessageAdapter's companion as instance members, so their outputs
 * match for the same input.
 */
package com.obvitec.cpt.ui.parentcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ParentCenterChildAccountTreeEntity
import com.obvitec.cpt.entity.primaryDisplayTitleLine
import java.util.Locale

class ParentCenterMessageUpPathAdapter :
    BaseQuickAdapter<ParentCenterChildAccountTreeEntity, BaseViewHolder>(
        R.layout.cpt_item_parent_center_message_up_path,
    ) {

    override fun convert(holder: BaseViewHolder, node: ParentCenterChildAccountTreeEntity?) {
        if (node == null) return
        val context = holder.itemView.context
        // The first row hides line1 but keeps its space, and the last row sets line2 to gone, so
        // nothing extends above the top node or below the bottom one.
        val pos = holder.layoutPosition
        // 绘制路径中的竖线
        if (pos == 0) {
            holder.setVisible(R.id.line1, false)
        } else {
            holder.setVisible(R.id.line1, true)
        }
        if (pos == data.size - 1) {
            holder.setGone(R.id.line2, false)
        } else {
            holder.setGone(R.id.line2, true)
        }
        holder.setText(
            R.id.tv_parent_center_up_path_tag,
            accountTypeLabel(node.agentLevelName, node.accountType),
        )
        holder.setText(R.id.tv_parent_center_up_path_title, node.primaryDisplayTitleLine())
        // Unlike the message list, this text is plain getString output with no colour spans, and
        // it always includes the outer commission, even when it is all zero.
        val subText = if (node.accountType == 1) {
            val currency = node.accountCurrency?.takeIf { it.isNotBlank() } ?: "USD"
            context.getString(
                R.string.parent_center_message_net_equity_balance,
                formatAmount(node.equity),
                currency,
                formatAmount(node.balance),
            )
        } else {
            val innerCommissions = parseCommissionList(
                node.agentCommissionData,
                commissionDisplayNames(context, true).size,
            )
            val outerCommissions = parseCommissionList(
                node.exCommissionData,
                commissionDisplayNames(context, false).size,
            )
            context.getString(
                R.string.parent_center_message_commission_params,
                innerCommissions.joinToString(","),
                outerCommissions.joinToString(","),
            )
        }
        holder.setText(R.id.tv_parent_center_up_path_sub, subText)
    }

    /**
     * Null counts as 0.0, and Locale.US keeps a dot as the decimal separator.
     */
    fun formatAmount(value: Double?): String = "%.2f".format(Locale.US, value ?: 0.0)

    /**
     * Returns exactly max(size, 1) values, with blank or missing entries shown as "0".
     */
    fun parseCommissionList(source: String?, size: Int): List<String> {
        val displaySize = size.coerceAtLeast(1)
        if (source.isNullOrBlank()) return List(displaySize) { "0" }
        val parsed = source.split(",").map { it.trim().ifEmpty { "0" } }.toMutableList()
        while (parsed.size < displaySize) parsed.add("0")
        return parsed.take(displaySize)
    }

    /**
     * Type 1 is "T"; otherwise the level name decides: blank gives "IB", "trader" gives "T", "ib"
     * or 代理 gives "IB", and anything else is cut to its first two characters.
     */
    fun accountTypeLabel(tag: String?, type: Int?): String = when (type) {
        1 -> "T"
        else -> {
            val label = tag?.trim().orEmpty()
            when {
                label.isEmpty() -> "IB"
                label.contains("trader", ignoreCase = true) -> "T"
                label.contains("ib", ignoreCase = true) || label.contains("代理") -> "IB"
                else -> label.take(2)
            }
        }
    }
}

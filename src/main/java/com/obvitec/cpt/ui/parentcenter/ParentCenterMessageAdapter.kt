/*
 * Binds each row of the message account list from a child-account tree entry. All view work sits
 * in the companion's bindItem, which takes any inflated row view; convert only registers the
 * toggle click and delegates. bindItem derives a short type label and pads or trims the two
 * comma-separated commission strings to the header counts. It then shows either an equity and
 * balance summary (type 1) or a commission summary. Only type-2 rows show the toggle and arrow,
 * and their detail section opens only while the UiItem's expanded flag is set, so a toggle click
 * handler must flip that flag and rebind the row.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ParentCenterChildAccountTreeEntity
import com.obvitec.cpt.entity.primaryDisplayTitleLine
import java.util.Locale

/**
 * 消息账号列表：
 * 类型标签、账号标识、返佣参数、余额参数、业务类型；类型为 2 的账号可展开详情。
 */
class ParentCenterMessageAdapter :
    BaseQuickAdapter<ParentCenterMessageAdapter.UiItem, BaseViewHolder>(
        R.layout.cpt_item_parent_center_message_account,
    ) {

    /**
     * Row model; expanded is a var so a click handler can flip it in place and have the next bind
     * show or hide the detail section.
     */
    data class UiItem(
        val account: ParentCenterChildAccountTreeEntity,
        var expanded: Boolean = false,
    )

    override fun convert(holder: BaseViewHolder, item: UiItem?) {
        /**
         * A null item binds nothing, so the recycled view keeps whatever it showed before.
         */
        if (item == null) return
        /**
         * Registers the toggle as a child view click, so taps reach the adapter's item-child click
         * listener instead of being handled here.
         */
        holder.addOnClickListener(R.id.iv_parent_center_message_toggle)
        bindItem(holder.itemView, item)
    }

    companion object {
        /**
         * Type 1 is always "T". Otherwise the level name decides: blank gives "IB", a "trader"
         * match gives "T", an "ib" or 代理 match gives "IB", and anything else is cut to its first
         * two characters, e.g. "Manager" gives "Ma". The "trader" check runs first, so a name
         * matching both yields "T".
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

        /**
         * Returns exactly max(size, 1) entries. Blank input gives all "0", empty segments become
         * "0", short lists are padded with "0" and extra entries are dropped. Example: "1, ,2.5"
         * with size 4 gives [1, 0, 2.5, 0], and with size 2 gives [1, 0]. Entries stay as text and
         * are not checked as numbers.
         */
        fun parseCommissionList(source: String?, size: Int): List<String> {
            val displaySize = size.coerceAtLeast(1)
            if (source.isNullOrBlank()) return List(displaySize) { "0" }
            val parsed = source.split(",").map { it.trim().ifEmpty { "0" } }.toMutableList()
            while (parsed.size < displaySize) parsed.add("0")
            return parsed.take(displaySize)
        }

        /**
         * True only if some segment parses to a number other than zero. Unparsable segments and
         * blank input count as zero, so "0,abc" gives false and "0,0.1" gives true.
         */
        fun hasNonZeroCommission(source: String?): Boolean {
            val items = source?.takeIf { it.isNotBlank() }
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?: return false
            return items.any { it.toDoubleOrNull()?.let { value -> value != 0.0 } == true }
        }

        /**
         * Locale.US keeps a dot as the decimal separator on any device; 3.456 gives "3.46".
         */
        fun formatAmount(value: Double): String = "%.2f".format(Locale.US, value)

        /**
         * Returns the filled template with colour spans. Literal template pieces containing ':'
         * get the subtext colour, while other literals and every substituted argument get the
         * value colour. It walks the raw template's placeholders and advances a cursor through the
         * filled text by each literal's and each argument's length, so the spans line up as long
         * as formatting leaves the literal text unchanged in length.
         */
        fun formatHighlightedText(
            context: Context,
            @StringRes templateResId: Int,
            vararg formatArgs: Any?,
        ): CharSequence {
            val fullTemplate = context.getString(templateResId)
            // Only when arguments are given is the template run through formatting; with none the
            // raw template text is used.
            val filledText = if (formatArgs.isEmpty()) fullTemplate else context.getString(templateResId, *formatArgs)
            val sublabelColor = ContextCompat.getColor(context, R.color.text_subtext)
            val valueColor = ContextCompat.getColor(context, R.color.text_conventional_1)
            val spannable = SpannableString(filledText)
            // Matches positional placeholders such as %2$s, with the number in group 1, or bare
            // %s; any other format specifier is treated as literal text.
            val placeholderRegex = Regex("%([0-9]+)\\\$s|%s")
            var lastTemplateIndex = 0
            var filledCursor = 0
            // Counts bare %s placeholders so each one takes the next argument in order,
            // independent of positional ones.
            var manualFormatIndex = 0

            placeholderRegex.findAll(fullTemplate).forEach { match ->
                val templateLiteral = fullTemplate.substring(lastTemplateIndex, match.range.first)
                if (templateLiteral.isNotEmpty()) {
                    // A colon marks the literal as a label, e.g. "Balance: ", which gets the
                    // dimmer subtext colour.
                    val literalColorRes = if (templateLiteral.contains(':')) sublabelColor else valueColor
                    val literalEnd = filledCursor + templateLiteral.length
                    spannable.setSpan(
                        ForegroundColorSpan(literalColorRes),
                        filledCursor,
                        literalEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    filledCursor = literalEnd
                }

                val replacement = when (match.value) {
                    "%s" -> formatArgs.getOrNull(manualFormatIndex++)?.toString().orEmpty()
                    else -> {
                        // Positional numbers are 1-based: %2$s reads formatArgs[1], and an
                        // out-of-range number yields an empty string.
                        val argIndex = match.groupValues[1].toInt() - 1
                        formatArgs.getOrNull(argIndex)?.toString().orEmpty()
                    }
                }
                // A null or empty argument adds no span and leaves the cursor where it is.
                if (replacement.isNotEmpty()) {
                    val replacementEnd = filledCursor + replacement.length
                    spannable.setSpan(
                        ForegroundColorSpan(valueColor),
                        filledCursor,
                        replacementEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    filledCursor = replacementEnd
                }

                // The next literal starts just after this placeholder in the template.
                lastTemplateIndex = match.range.last + 1
            }

            // Text after the last placeholder, or the whole template when there is none, is
            // coloured by the same colon rule.
            val tail = fullTemplate.substring(lastTemplateIndex)
            if (tail.isNotEmpty()) {
                val tailColor = if (tail.contains(':')) sublabelColor else valueColor
                val tailEnd = filledCursor + tail.length
                spannable.setSpan(
                    ForegroundColorSpan(tailColor),
                    filledCursor,
                    tailEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            return spannable
        }

        /**
         * Every view id looked up here must exist in the row layout, since the results are used
         * directly.
         */
        fun bindItem(root: View, item: UiItem) {
            val context = root.context
            val account = item.account
            // Only accountType 2 can expand; every other type renders flat.
            val isChildTypeAccount = account.accountType == 2
            val tagView = root.findViewById<TextView>(R.id.tv_parent_center_message_tag)
            val titleView = root.findViewById<TextView>(R.id.tv_parent_center_message_name)
            val textView = root.findViewById<TextView>(R.id.tv_parent_center_message_commission_text)
            val accountValueView = root.findViewById<TextView>(R.id.tv_parent_center_message_business_value)
            val balanceValueView = root.findViewById<TextView>(R.id.tv_parent_center_message_balance_value)
            val innerCommissionContainer = root.findViewById<LinearLayout>(R.id.ll_inner_commission_params)
            val outerCommissionContainer = root.findViewById<LinearLayout>(R.id.ll_outer_commission_params)
            val outerCommissionBlock = root.findViewById<View>(R.id.ll_parent_center_message_outer_commission_block)
            val detailContainer = root.findViewById<View>(R.id.ll_parent_center_message_detail)
            val toggleView = root.findViewById<ImageView>(R.id.iv_parent_center_message_toggle)
            val arrowView = root.findViewById<View>(R.id.iv_parent_center_message_arrow)

            tagView.text = accountTypeLabel(account.agentLevelName, account.accountType)
            // The header counts decide how many values appear, so both value lists are padded or
            // trimmed to match their grids.
            val innerHeaders = commissionDisplayNames(context, true)
            val outerHeaders = commissionDisplayNames(context, false)
            val innerValues = parseCommissionList(account.agentCommissionData, innerHeaders.size)
            val outerValues = parseCommissionList(account.exCommissionData, outerHeaders.size)
            // The outer commission is hidden only for type-2 accounts whose outer data is blank,
            // zero or unparsable; every other type shows it.
            val shouldShowTraderOuter = !isChildTypeAccount || hasNonZeroCommission(account.exCommissionData)

            // Type 1 shows highlighted equity and balance; other types show plain commission text,
            // dropping the outer part when shouldShowTraderOuter is false.
            if (account.accountType == 1) {
                titleView.text = account.primaryDisplayTitleLine()
                // A blank or missing currency falls back to USD, and null equity or balance shows
                // as 0.00.
                val currency = account.accountCurrency?.takeIf { it.isNotBlank() } ?: "USD"
                val equity = formatAmount(account.equity ?: 0.0)
                val balance = formatAmount(account.balance ?: 0.0)
                textView.text = formatHighlightedText(
                    context,
                    R.string.parent_center_message_net_equity_balance,
                    equity,
                    currency,
                    balance,
                )
            } else {
                titleView.text = account.primaryDisplayTitleLine(false)
                textView.text = if (shouldShowTraderOuter) {
                    context.getString(
                        R.string.parent_center_message_commission_params,
                        innerValues.joinToString(","),
                        outerValues.joinToString(","),
                    )
                } else {
                    context.getString(
                        R.string.parent_center_message_commission_params_inner_only,
                        innerValues.joinToString(","),
                    )
                }
            }
            // The business type and the balance line are set for every account type, outside the
            // branch above.
            accountValueView.text = account.businessTypeDesc?.takeIf { it.isNotBlank() } ?: "--"
            val currency = account.accountCurrency?.takeIf { it.isNotBlank() } ?: "USD"
            val balance = account.balance ?: 0.0
            val equity = account.equity ?: 0.0
            balanceValueView.text = context.getString(
                R.string.parent_center_message_balance_equity_values,
                formatAmount(balance),
                currency,
                formatAmount(equity),
            )

            // Both grids are refilled on each bind, even when the outer block is hidden just
            // below.
            ParentCenterCommissionParamGrid.populate(
                innerCommissionContainer,
                innerHeaders,
                innerValues,
            )
            ParentCenterCommissionParamGrid.populate(
                outerCommissionContainer,
                outerHeaders,
                outerValues,
            )
            outerCommissionBlock.visibility = if (shouldShowTraderOuter) View.VISIBLE else View.GONE

            // The detail section needs both a type-2 account and the expanded flag, so another
            // type with expanded true still stays collapsed.
            val shouldShowDetail = isChildTypeAccount && item.expanded
            detailContainer.visibility = if (shouldShowDetail) View.VISIBLE else View.GONE
            toggleView.visibility = if (isChildTypeAccount) View.VISIBLE else View.GONE
            arrowView.visibility = if (isChildTypeAccount) View.VISIBLE else View.GONE

            // The icon is set only when the toggle is visible: minus while expanded, plus while
            // collapsed.
            if (isChildTypeAccount) {
                toggleView.setImageResource(
                    if (shouldShowDetail) R.drawable.svg_icon_minus_cirlce
                    else R.drawable.svg_icon_add_circle,
                )
            }
        }
    }
}

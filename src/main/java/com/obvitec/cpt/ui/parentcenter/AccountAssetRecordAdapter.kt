/*
 * Binds account transaction records to list rows. Each row gets a title resolved through the
 * sub-type label map with fallbacks, and a status pill coloured by the code found for the status
 * name among the status options. It also gets a signed, formatted amount, a normalised time and up
 * to two remark lines. The setters replace the map and options wholesale, and each bind reads
 * them, so rows already bound keep their old text until they are rebound.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.AccountTransactionRecordEntity
import com.obvitec.cpt.entity.FinancePublicOptionItem
import com.obvitec.cpt.util.FormatUtil

/**
 * 账户资产记录列表适配器。
 */
class AccountAssetRecordAdapter(
    private val toastHost: ToastAction,
) : BaseQuickAdapter<AccountTransactionRecordEntity, BaseViewHolder>(R.layout.cpt_item_account_transaction_deposit) {

    /**
     * Keyed by a record's trimmed subTypeName, which is the same string used as the fallback
     * title.
     */
    private var subTypeLabels: Map<String, String> = emptyMap()
    private var statusOptions: List<FinancePublicOptionItem> = emptyList()

    fun setSubTypeLabels(map: Map<String, String>) {
        subTypeLabels = map
    }

    fun setStatusOptions(items: List<FinancePublicOptionItem>) {
        statusOptions = items
    }

    /**
     * Rounds half up: 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, which becomes 3px.
     */
    fun Context.dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun TextView.applyStatusPill(context: Context, statusCode: Int?) {
        val (stroke, text) = AccountTransactionStatusStyle.getStatusColors(context, statusCode)
        // The large radius gives the pill fully rounded ends. The pill has a transparent fill with
        // a 1dp stroke in the status colour.
        val radius = context.dpToPx(88).toFloat()
        val border = context.dpToPx(1)
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(Color.TRANSPARENT)
            setStroke(border, stroke)
        }
        background = bg
        setTextColor(text)
    }

    override fun convert(helper: BaseViewHolder, item: AccountTransactionRecordEntity) {
        val ctx = helper.itemView.context
        val stCode = item.subTypeName?.trim().orEmpty()

        // Example: with no map entry and a blank subTypeName, typeName is used. If that is also
        // blank, the recharge string is shown.
        val typeLabel = subTypeLabels[stCode]?.takeIf { it.isNotBlank() }
            ?: item.subTypeName?.trim()?.takeIf { it.isNotBlank() }
            ?: item.typeName?.trim()?.takeIf { it.isNotBlank() }
            ?: ctx.getString(R.string.recharge)

        helper.setText(R.id.tv_account_transaction_title, typeLabel)

        val statusName = item.statusName?.trim().orEmpty()
        val pill = helper.getView<TextView>(R.id.tv_account_transaction_status_pill)
        pill.text = statusName
        // The code is looked up from the displayed status name, and it may be null when no option
        // matches.
        val statusCode = AccountTransactionStatusStyle.findStatusCode(statusName, statusOptions)
        pill.applyStatusPill(ctx, statusCode)

        val usdPart = item.usdAmount?.trim().orEmpty()
        val currencyPart = item.currency?.trim().orEmpty()
        // "5" becomes "+5", "-3.2" stays as it is, and an empty value stays empty.
        val signedDisplay = when {
            usdPart.isEmpty() -> ""
            usdPart.startsWith("-") -> usdPart
            else -> "+$usdPart"
        }
        val signedAmountNoDollar = when {
            signedDisplay.isEmpty() -> ""
            // The "+" is removed before formatting and added back afterwards. A negative value is
            // formatted with its "-" included.
            signedDisplay.startsWith("+") -> "+${FormatUtil.formatBalance(signedDisplay.substring(1))}"
            else -> FormatUtil.formatBalance(signedDisplay)
        }
        helper.setText(R.id.tv_account_transaction_amount, FormatUtil.wrapLtr(signedAmountNoDollar))
        helper.setText(R.id.tv_account_transaction_currency, currencyPart)
        // The colour is chosen from the raw usdPart, not from the formatted text.
        helper.getView<TextView>(R.id.tv_account_transaction_amount)
            .setTextColor(ctx.parentCenterSignedAmountColor(usdPart))

        helper.setText(
            R.id.tv_account_transaction_time,
            ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime),
        )

        val remarkRaw = item.remark?.trim().orEmpty()
        val orderNoPrefix = ctx.getString(R.string.order_no_colon)
        // The remark is split only at its first newline. An empty remark falls back to the trade
        // account label and accountId, with no second line.
        val (line1, lineOrder) =
            if (remarkRaw.contains("\n")) {
                val parts = remarkRaw.split("\n", limit = 2)
                (parts.getOrNull(0).orEmpty()) to (parts.getOrNull(1).orEmpty())
            } else {
                when {
                    remarkRaw.isEmpty() ->
                        (
                            "${ctx.getString(R.string.trade_account)}: ${item.accountId.orEmpty()}"
                        ) to ""
                    else -> "$remarkRaw" to ""
                }
            }
        // 以订单号前缀开头的第二行不显示
        val line2 = if (!lineOrder.startsWith(orderNoPrefix)) lineOrder else ""
        helper.setText(R.id.tv_account_transaction_remark_line1, line1)
        helper.setText(R.id.tv_account_transaction_remark_line2, line2)
        helper.setGone(R.id.tv_account_transaction_remark_line2, line2.isNotEmpty())
    }
}

/*
 * Fills the views of a withdraw record card in a list and builds the text and colours that go with
 * such records. The card binder turns one BillWithdrawEntity into a pipe-joined account line and a
 * user id, each with fallbacks, and its copy buttons reuse those same strings. It tints the status
 * text through statusColor. buildTransferSummary calls resolveTransferAccount to pick a login or
 * an account id from the account type, then joins that with the user and platform names.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.entity.BillTransferEntity
import com.obvitec.cpt.entity.BillWithdrawEntity

fun BaseViewHolder.bindWithdrawFinanceRecordCard(
    item: BillWithdrawEntity,
    toastHost: ToastAction,
    preferAccountId: Boolean = false,
    onCardClick: ((BillWithdrawEntity) -> Unit)? = null,
) {
    val context = itemView.context
    val placeholder = context.getString(R.string.parent_center_my_customers_placeholder)
    setText(
        R.id.tv_my_customer_finance_time_label,
        context.getString(R.string.parent_center_my_customers_withdraw_apply_time),
    )
    // preferAccountId decides whether the account line, and the uid fallback, start from accountId
    // or from login.
    val accountName = if (preferAccountId) {
        item.accountId.orEmpty().trim()
    } else {
        item.login.orEmpty().trim()
    }
    val displayName = item.userName.orEmpty().trim()
    val platformName = item.platformName.orEmpty().trim()
    val currency = item.currency.orEmpty().trim()
    // Account, holder name, platform and currency, skipping blank parts
    val accountLine = listOf(accountName, displayName, platformName, currency)
        .filter { it.isNotBlank() }
        .joinToString(" | ")
    // The raw accountId is shown only when every part is blank.
    setText(R.id.tv_my_customer_finance_account_line, accountLine.ifBlank { item.accountId })
    // The uid falls back from userId to the chosen account name and then to accountId, so the
    // field can show an account value when no user id exists.
    val uid = item.userId.orEmpty().trim().ifBlank {
        accountName.ifBlank { item.accountId }
    }
    setText(R.id.tv_my_customer_finance_uid, uid)
    setText(
        R.id.tv_my_customer_finance_base_amount,
        formatParentCenterMoneyWithCurrency(item.amount, item.currency, placeholder),
    )
    setText(
        R.id.tv_my_customer_finance_usd_amount,
        formatParentCenterMoneyWithCurrency(item.payAmountUsd, "USD", placeholder),
    )
    setText(R.id.tv_my_customer_fee, formatParentCenterMoneyWithCurrency(item.fee, item.currency, placeholder))
    setText(R.id.tv_my_customer_finance_status, item.statusName?.trim().orEmpty())
    getView<TextView>(R.id.tv_my_customer_finance_status).setTextColor(statusColor(context, item.status, item.statusName))
    setText(R.id.tv_my_customer_finance_order, item.id)
    setText(R.id.tv_my_customer_finance_time, ParentCenterMyCustomersTime.normalizeTimestamp(item.createTime))

    getView<View>(R.id.iv_my_customer_finance_copy_account).setOnClickListener {
        // Copies the same string the account line shows, fallback included.
        copyPlainText(context, "account", accountLine.ifBlank { item.accountId }, toastHost)
    }
    getView<View>(R.id.iv_my_customer_finance_copy_uid).setOnClickListener {
        copyPlainText(
            context,
            "uid",
            uid,
            toastHost,
        )
    }
    getView<View>(R.id.iv_my_customer_finance_copy_order).setOnClickListener {
        copyPlainText(context, "order", item.id, toastHost)
    }
    // The listener is always reset because a recycled view may still hold one from an earlier
    // item; passing null removes it.
    if (onCardClick != null) {
        itemView.setOnClickListener {
            // Cards without an id ignore taps.
            if (!item.id.isNullOrBlank()) {
                onCardClick(item)
            }
        }
    } else {
        itemView.setOnClickListener(null)
    }
}

/**
 * The "no" case always shows 0.00, whatever rawAmount holds. A blank currency becomes USD.
 */
fun buildAmountSpan(context: Context, yes: Boolean, rawAmount: String?, currency: String?): CharSequence {
    val textColor = ContextCompat.getColor(context, R.color.text_conventional_1)
    val positiveColor = ContextCompat.getColor(context, R.color.green_normal)
    val yesText = context.getString(if (yes) R.string.parent_center_my_customers_yes else R.string.parent_center_my_customers_no)
    val normalizedCurrency = currency?.trim().orEmpty().ifBlank { "USD" }
    val normalizedAmount = if (yes) {
        // A blank formatted amount falls back to 0.00.
        formatParentCenterMoney(rawAmount?.trim().orEmpty()).ifBlank { "0.00" }
    } else {
        "0.00"
    }
    val full = "$yesText | $normalizedAmount $normalizedCurrency"
    // For "yes", only the first yesText.length characters are green and the rest use the normal
    // text colour. For "no", the whole string uses the normal text colour.
    return SpannableString(full).apply {
        if (yes) {
            setSpan(ForegroundColorSpan(positiveColor), 0, yesText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(textColor), yesText.length, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            setSpan(ForegroundColorSpan(textColor), 0, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * The from flag chooses between the source and destination fields. The account type comes from
 * accountype when from is true and from toAccountype otherwise.
 */
fun buildTransferSummary(item: BillTransferEntity, from: Boolean): String {
    val account = if (from) {
        resolveTransferAccount(item.accountype, item.fromLogin, item.fromAccountId)
    } else {
        resolveTransferAccount(item.toAccountype, item.toLogin, item.toAccountId)
    }
    val userName = if (from) item.fromUserName?.trim().orEmpty() else item.toUserName?.trim().orEmpty()
    val platformName = if (from) item.fromPlatformName?.trim().orEmpty() else item.toPlatformName?.trim().orEmpty()
    return listOf(account, userName, platformName)
        .filter { it.isNotBlank() }
        .joinToString(" | ")
        .ifBlank { account }
}

fun formatCurrencyAmount(context: Context, amount: String?, currency: String?): String {
    val placeholder = context.getString(R.string.parent_center_my_customers_placeholder)
    return formatParentCenterMoneyWithCurrency(amount, currency, placeholder)
}

/**
 * Branches are tested in order, so the first match wins. Status 3, or a name matching the first
 * keyword set, gives green even when the name also matches a failure keyword. A code outside every
 * list, with no keyword match, gives the subtext colour.
 */
fun statusColor(context: Context, status: Int, statusName: String?): Int {
    val name = statusName?.trim().orEmpty()
    return when {
        status == 3 || name.contains("完成", ignoreCase = true) || name.contains("成功", ignoreCase = true) ->
            ContextCompat.getColor(context, R.color.green_normal)

        status == 4 || status == 5 || status == 13 || name.contains("失败", ignoreCase = true) || name.contains("不通过", ignoreCase = true) ->
            ContextCompat.getColor(context, R.color.color_DC5955)

        status == 1 || status == 11 || status == 12 || name.contains("待支付", ignoreCase = true) ||
            name.contains("处理中", ignoreCase = true) || name.contains("审核中", ignoreCase = true) || name.contains("在途", ignoreCase = true) ->
            ContextCompat.getColor(context, R.color.yellow_verify_normal)

        else -> ContextCompat.getColor(context, R.color.text_subtext)
    }
}

fun resolveTransferAccount(type: String?, login: String?, accountId: String?): String {
    // The type is trimmed before parsing, so " 2 " counts as 2. A non-numeric type goes to the
    // else branch.
    val normalizedType = type?.trim()?.toIntOrNull()
    return when (normalizedType) {
        // Type 1 returns the login even when it is blank, giving "" without falling back to
        // accountId.
        1 -> login
        2 -> accountId
        else -> login?.trim()?.ifBlank { null } ?: accountId
    }.orEmpty().trim()
}

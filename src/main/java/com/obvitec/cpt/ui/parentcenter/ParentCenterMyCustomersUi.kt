package com.obvitec.cpt.ui.parentcenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.obvitec.cpt.util.FormatUtil
import java.math.BigDecimal

/**
 * 格式化金额。支持 [String] 入参。
 *
 * @param amount 金额字符串，可为 null 或空
 * @return 格式化后的金额字符串；空时返回空字符串，格式化失败时返回去除首尾空白的原字符串
 *
 * Formats money for display. Supports [String] input.
 *
 * @param amount money as string, may be blank
 * @return formatted amount string, empty if blank, or the trimmed input if formatting fails
 */
internal fun formatParentCenterMoney(amount: String?): String {
    // Blank or null input yields "" so callers can show their own placeholder. Any failure in
    // formatBalance falls back to the trimmed raw text.
    val t = amount?.trim().orEmpty()
    if (t.isEmpty()) return ""
    return try {
        FormatUtil.formatBalance(t)
    } catch (e: Throwable) {
        t
    }
}

/**
 * 根据金额正负返回显示用颜色（正-买/涨色，负-卖/跌色，零-中性色）。支持 [String] 入参。
 *
 * @param signed 带符号的金额字符串
 * @return Int 颜色
 *
 * Returns display color by sign: positive = buy/up, negative = sell/down, zero = neutral. Supports [String] input.
 *
 * @param signed signed amount as string
 * @return color Int
 */
internal fun Context.parentCenterSignedAmountColor(signed: String?): Int {
    val t = signed?.trim().orEmpty()
    // Blank input gets the neutral hint color, the same as zero.
    if (t.isEmpty()) return ContextCompat.getColor(this, R.color.common_text_hint_color)
    return try {
        // BigDecimal compares by value, so "-0.00" and "0" both count as zero. Non-numeric text
        // such as "1,000" throws and falls through to neutral.
        when (BigDecimal(t).compareTo(BigDecimal.ZERO)) {
            -1 -> UpDownColorUtil.getSellColor(this) // 卖出/下跌色
            0 -> ContextCompat.getColor(this, R.color.common_text_hint_color) // 中性色
            else -> UpDownColorUtil.getBuyColor(this) // 买入/上涨色
        }
    } catch (e: Exception) {
        ContextCompat.getColor(this, R.color.common_text_hint_color)
    }
}

/**
 * 格式化金额。支持 [Double] 入参。
 *
 * @param amount 数值
 * @return 格式化后的金额字符串
 *
 * Formats money for display. Supports [Double] input.
 *
 * @param amount numeric value
 * @return formatted amount string
 */
internal fun formatParentCenterMoney(amount: Double): String {
    // Double.toString gives scientific notation from 1e7 up (10000000.0 becomes "1.0E7"), and that
    // string goes to formatBalance as is. Nothing is caught here.
    return FormatUtil.formatBalance(amount.toString())
}

/**
 * 根据金额正负返回显示用颜色。null 返回中性色；正-买/涨色，负-卖/跌色，零-买色。
 *
 * @param amount 带符号的数值，null 表示无数据
 * @return Int 颜色
 *
 * Returns display color by sign. Null returns neutral; positive = buy/up, negative = sell/down, zero = buy color.
 *
 * @param amount numeric value, null means no data
 * @return color Int
 */
internal fun Context.parentCenterSignedAmountColor(amount: Double?): Int {
    if (amount == null) return ContextCompat.getColor(this, R.color.common_text_hint_color)
    // Zero maps to the buy color in this overload, while the String overload uses neutral. Only
    // null gets neutral.
    return when {
        amount > 0.0 -> UpDownColorUtil.getBuyColor(this) // 买入/上涨色
        amount < 0.0 -> UpDownColorUtil.getSellColor(this) // 卖出/下跌色
        else -> UpDownColorUtil.getBuyColor(this) // 零默认买入色
    }
}

/**
 * 复制纯文本到剪贴板，用 Toast 反馈。
 *
 * @param label 剪贴板标签
 * @param text 要复制的文本，为空时显示无内容提示
 * @param toast Toast 回调，为 null 时不显示
 *
 * Copies plain text to clipboard with toast feedback. No-op if text is blank (shows no-content toast).
 *
 * @param label clipboard label
 * @param text text to copy, blank shows no-content toast
 * @param toast Toast callback, may be null
 */
internal fun copyPlainText(context: Context, label: String, text: String?, toast: ToastAction?) {
    // The trimmed text is what gets copied. A blank value shows the no-link toast and leaves the
    // clipboard untouched.
    val s = text?.trim().orEmpty()
    if (s.isEmpty()) {
        toast?.toast(R.string.parent_center_promotion_no_link_toast)
        return
    }
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, s))
    toast?.toast(R.string.copy_success)
}

/** 金额为空时返回 placeholder，否则返回格式化金额。 */
internal fun formatParentCenterMoneyOr(amount: String?, placeholder: String): String =
    if (amount?.trim().isNullOrEmpty()) placeholder else formatParentCenterMoney(amount)

/** 金额与币种均为空时返回 placeholder；有金额无币种、或有币种无金额时按有效项格式化。 */
internal fun formatParentCenterMoneyWithCurrency(amount: String?, currency: String?, placeholder: String): String {
    // Examples: ("", "USD") gives "0.00 USD", ("12", "") gives the formatted amount alone, and
    // ("", "") gives the placeholder.
    val a = amount?.trim().orEmpty()
    val c = currency?.trim().orEmpty()
    return when {
        a.isEmpty() && c.isEmpty() -> placeholder
        a.isEmpty() -> "0.00 $c"
        else -> formatParentCenterMoney(a) + (if (c.isEmpty()) "" else " $c")
    }
}

/** 交易日历盈亏背景 Drawable：dp_8 圆角，买入/卖出半透明填充色；hasStroke 时加 dp_0_5 买入/卖出色描边。 */
internal fun Context.parentCenterCalendarPnlBackground(isBuy: Boolean, hasStroke: Boolean): GradientDrawable {
    // getDimension returns fractional pixels for the radius. The stroke width below is rounded to
    // whole pixels.
    val radius = resources.getDimension(R.dimen.dp_8)
    val fillColor = if (isBuy) UpDownColorUtil.getBuyTransColor(this) else UpDownColorUtil.getSellTransColor(this)
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        cornerRadius = radius
        if (hasStroke) {
            // Inside apply, this is the drawable, so the Context is reached through the labelled
            // receiver.
            val strokeColor = if (isBuy) UpDownColorUtil.getBuyColor(this@parentCenterCalendarPnlBackground)
            else UpDownColorUtil.getSellColor(this@parentCenterCalendarPnlBackground)
            setStroke(resources.getDimensionPixelSize(R.dimen.dp_0_5), strokeColor)
        }
    }
}

/**
 * 子代理账户状态码转多语言文案资源 id。
 *
 * Maps sub-agent account status code to string resource id.
 *
 * 0 待审核 1 已拒绝 2 正常 3 冻结 4 已关闭 5 生成中，其余为占位文案。
 */
@StringRes
internal fun subAgentAccountStatusRes(status: Int): Int =
    when (status) {
        // Any code outside 0 to 5 shows the generic placeholder text.
        0 -> R.string.parent_center_sub_agent_account_status_pending
        1 -> R.string.parent_center_sub_agent_account_status_rejected
        2 -> R.string.parent_center_sub_agent_account_status_normal
        3 -> R.string.parent_center_sub_agent_account_status_frozen
        4 -> R.string.parent_center_sub_agent_account_status_closed
        5 -> R.string.parent_center_sub_agent_account_status_generating
        else -> R.string.parent_center_my_customers_placeholder
    }

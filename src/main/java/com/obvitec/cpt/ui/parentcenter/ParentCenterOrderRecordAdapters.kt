/*
 * These helpers bind one order-record card on a BaseViewHolder and format its values. A card has a
 * header, six fixed label/value pairs, up to three extra pairs in a row that can hide, a copy
 * button, and three time rows that can hide. The formatting helpers turn null or blank input into
 * "--" so cards never show empty cells.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.action.ToastAction
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal

/**
 * primaryValues must hold at least six cells, or indexing throws. Only the first three extraValues
 * are shown and any beyond that are ignored.
 */
internal fun BaseViewHolder.bindOrderRecordCard(
    header: String,
    primaryValues: List<OrderRecordCell>,
    extraValues: List<OrderRecordCell> = emptyList(),
    copyContent: String,
    toastAction: ToastAction,
    openTime: String,
    closeTime: String,
    entrustTime: String
) {
    val appContext = itemView.context
    setText(R.id.tv_order_record_card_header, header)

    setText(R.id.tv_order_record_label_1, primaryValues[0].label)
    setText(R.id.tv_order_record_value_1, primaryValues[0].value)

    setText(R.id.tv_order_record_label_2, primaryValues[1].label)
    setText(R.id.tv_order_record_value_2, primaryValues[1].value)

    setText(R.id.tv_order_record_label_3, primaryValues[2].label)
    setText(R.id.tv_order_record_value_3, primaryValues[2].value)

    setText(R.id.tv_order_record_label_4, primaryValues[3].label)
    setText(R.id.tv_order_record_value_4, primaryValues[3].value)

    setText(R.id.tv_order_record_label_5, primaryValues[4].label)
    setText(R.id.tv_order_record_value_5, primaryValues[4].value)

    setText(R.id.tv_order_record_label_6, primaryValues[5].label)
    setText(R.id.tv_order_record_value_6, primaryValues[5].value)

    // Because view holders are recycled, every extra slot that is not used is cleared. For
    // example, two extras fill slots 7 and 8 and blank slot 9.
    val extraRow = getView<View>(R.id.row_order_record_extra)
    if (extraValues.isNotEmpty()) {
        extraRow.visibility = View.VISIBLE
        setText(R.id.tv_order_record_label_7, extraValues[0].label)
        setText(R.id.tv_order_record_value_7, extraValues[0].value)
        if (extraValues.size > 1) {
            setText(R.id.tv_order_record_label_8, extraValues[1].label)
            setText(R.id.tv_order_record_value_8, extraValues[1].value)
            if (extraValues.size > 2) {
                setText(R.id.tv_order_record_label_9, extraValues[2].label)
                setText(R.id.tv_order_record_value_9, extraValues[2].value)
            } else {
                setText(R.id.tv_order_record_label_9, "")
                setText(R.id.tv_order_record_value_9, "")
            }
        } else {
            setText(R.id.tv_order_record_label_8, "")
            setText(R.id.tv_order_record_value_8, "")
            setText(R.id.tv_order_record_label_9, "")
            setText(R.id.tv_order_record_value_9, "")
        }
    } else {
        // With no extras, the row is hidden and all three slots are blanked so a recycled view
        // keeps no stale text.
        extraRow.visibility = View.GONE
        setText(R.id.tv_order_record_label_7, "")
        setText(R.id.tv_order_record_value_7, "")
        setText(R.id.tv_order_record_label_8, "")
        setText(R.id.tv_order_record_value_8, "")
        setText(R.id.tv_order_record_label_9, "")
        setText(R.id.tv_order_record_value_9, "")
    }

    // The listener is replaced on every bind, so the button copies this card's copyContent and not
    // a previous card's.
    getView<View>(R.id.iv_order_record_copy_header).run {
        setOnClickListener {
            copyOrderRecordHeader(appContext, copyContent, toastAction, it)
        }
    }

    // Each time row's visibility depends only on whether its string is non-empty, so a "--" value
    // would still count as present.
    setGone(R.id.row_order_record_opentime_ll, openTime.isNotEmpty())
    setGone(R.id.row_order_record_closetime_ll, closeTime.isNotEmpty())
    setGone(R.id.row_order_record_entrusttime_ll, entrustTime.isNotEmpty())
    setText(R.id.tv_order_record_opentime_value, openTime)
    setText(R.id.tv_order_record_closetime_value, closeTime)
    setText(R.id.tv_order_record_entrusttime_value, entrustTime)
}

@SensorsDataInstrumented
internal fun copyOrderRecordHeader(context: Context, content: String, toastAction: ToastAction, view: View) {
    copyPlainText(context, "order_record_header", content, toastAction)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * For example, ("A", null, " ", "B") gives "A | -- | -- | B".
 */
internal fun joinDisplayValues(first: String?, second: String?, third: String?, fourth: String?): String {
    return listOf(first.valueOrDash(), second.valueOrDash(), third.valueOrDash(), fourth.valueOrDash()).joinToString(" | ")
}

internal fun String?.valueOrDash(): String {
    // The value is trimmed before the blank check, so "  x " becomes "x" and "   " becomes "--".
    val normalized = this?.trim().orEmpty()
    return if (normalized.isBlank()) "--" else normalized
}

internal fun formatTimeOrDash(value: String?): String {
    // Blank input and blank normalized output both become "--".
    val normalized = ParentCenterMyCustomersTime.normalizeTimestamp(value)
    return if (normalized.isBlank()) "--" else normalized
}

internal fun String?.formatMoneyOrDash(): String {
    // Only input that is empty after trimming becomes "--". Anything else, even non-numeric text,
    // goes to formatParentCenterMoney.
    val normalized = this?.trim().orEmpty()
    if (normalized.isEmpty()) {
        return "--"
    }
    return formatParentCenterMoney(normalized)
}

internal fun String?.trimDecimalZeros(): String {
    // Null and blank input are handled by valueOrDash and return "--". Numbers lose trailing zeros
    // without scientific notation: "12.500" becomes "12.5" and "100.00" becomes "100". Text that
    // BigDecimal cannot parse is returned trimmed but otherwise unchanged.
    val normalized = this.valueOrDash()
    if (normalized == "--") {
        return normalized
    }
    return try {
        BigDecimal(normalized).stripTrailingZeros().toPlainString()
    } catch (e: Exception) {
        normalized
    }
}

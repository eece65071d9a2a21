/*
 * Resolves a status name to a numeric code through an option list and picks border and text colors
 * for that code. Callers resolve first and then pass the possibly null code to statusColors.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import androidx.core.content.ContextCompat
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.OptionItemEntity

/**
 * 在选项中按状态名称解析 statusCode，并按下列规则着色。
 *
 * 解析失败时返回 null，[statusColors] 使用默认描边。
 * @suppress
 */
internal class AccountTransferStatusStyle private constructor() {

    fun findStatusCode(statusText: String?, options: List<OptionItemEntity>): Int? {
        val t = statusText?.trim().orEmpty()
        if (t.isEmpty() || options.isEmpty()) return null
        // Trimmed, case-sensitive exact match where the first duplicate wins; an option with a
        // null value also yields null.
        return options.firstOrNull { it.name?.trim() == t }?.value
    }

    /** @return Pair(描边色, 状态文字色) */
    fun statusColors(context: Context, statusCode: Int?): Pair<Int, Int> {
        val defaultStroke = ContextCompat.getColor(context, R.color.common_line_color)
        val subtext = ContextCompat.getColor(context, R.color.text_subtext)
        val success = ContextCompat.getColor(context, R.color.green_normal)
        val danger = ContextCompat.getColor(context, R.color.color_DC5955)
        val warning = ContextCompat.getColor(context, R.color.yellow_verify_normal)
        // Listed codes color stroke and text alike, while null or any other code gets the neutral
        // line stroke with subtext text.
        return when (statusCode) {
            3 -> success to success
            2 -> warning to warning
            5, 8, 9 -> danger to danger
            4 -> subtext to subtext
            else -> defaultStroke to subtext
        }
    }

    companion object {
        val instance = AccountTransferStatusStyle()
    }
}

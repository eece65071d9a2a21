/*
 * Supplies display helpers for transaction status: one looks up a numeric status code from its
 * display text in a list of options, and the other maps a code to a background and text colour
 * pair. A code returned by findStatusCode can be passed straight to getStatusColors.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import androidx.core.content.ContextCompat
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.FinancePublicOptionItem

object AccountTransactionStatusStyle {
    // 根据后台公共状态编码映射业务语义颜色。
    fun getStatusColors(context: Context, statusCode: Int?): Pair<Int, Int> {
        // The pair is (background, text). The listed codes use one colour for both, while null or
        // any other code falls to a line colour on subtext.
        return when (statusCode) {
            3 -> {
                val c = ContextCompat.getColor(context, R.color.green_normal)
                c to c
            }
            11, 12, 111 -> {
                val c = ContextCompat.getColor(context, R.color.yellow_verify_normal)
                c to c
            }
            4, 14 -> {
                val c = ContextCompat.getColor(context, R.color.text_subtext)
                c to c
            }
            5, 13 -> {
                val c = ContextCompat.getColor(context, R.color.color_DC5955)
                c to c
            }
            else -> {
                val bgColor = ContextCompat.getColor(context, R.color.common_line_color)
                val textColor = ContextCompat.getColor(context, R.color.text_subtext)
                bgColor to textColor
            }
        }
    }

    // 根据当前文案反查公共选项中的状态编码。
    fun findStatusCode(status: String?, options: List<FinancePublicOptionItem>): Int? {
        // Both sides are trimmed, and the first matching name wins. For example, " X " matches an
        // option named "X" with valueString "3" and yields 3, while a non-numeric valueString
        // yields null.
        val target = status?.trim().orEmpty()
        if (target.isEmpty() || options.isEmpty()) {
            return null
        }
        return options.firstOrNull { it.name.trim() == target }?.valueString?.toIntOrNull()
    }
}

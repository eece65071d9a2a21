/*
 * Converts between the ratio text stored for cashback and the percent text edited in the list,
 * using BigDecimal so the shown percent carries no binary rounding noise.
 */
package com.obvitec.cpt.ui.parentcenter

import java.math.BigDecimal

/**
 * Conversions between the ratio values of the cashback setting (e.g. `0.042`) and the percent
 * shown in the UI (`4.2`).
 */
object ParentCenterCashbackPercent {
    /** Ratio string → percent string ("0.042" → "4.2"). Empty input stays empty; non-numbers are returned trimmed. */
    fun normalizePercent(raw: String?): String {
        val text = raw?.trim().orEmpty()
        if (text.isEmpty()) {
            return ""
        }
        val ratio = text.toDoubleOrNull() ?: return text
        // valueOf goes through the double's shortest decimal form, so 0.042 becomes 4.200 and then
        // 4.2, and toPlainString shows 0.1 as 10 rather than 1E+1.
        val pct = BigDecimal.valueOf(ratio).multiply(BigDecimal.valueOf(100))
        return pct.stripTrailingZeros().toPlainString()
    }

    /** Formats a number as a plain string without trailing zeros. */
    fun percentToRatio(percent: Double): String {
        val ratio = BigDecimal.valueOf(percent)
        return ratio.stripTrailingZeros().toPlainString()
    }

    /** Percent value → ratio value. */
    fun toRatio(percent: Double): Double = percent / 100.0
}

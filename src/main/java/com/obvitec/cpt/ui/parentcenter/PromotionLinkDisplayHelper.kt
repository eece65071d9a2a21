/*
 * Turns raw date strings into yyyy-MM-dd text. It also joins a source tag with a localized
 * created-date phrase to form a card's meta line.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context

import com.obvitec.cpt.R

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Display helpers for promotion link dates and meta text.
 */
object PromotionLinkDisplayHelper {

    /**
     * The patterns are tried in order, and the first one that parses the trimmed string decides
     * the result.
     */
    private val DATE_PATTERNS =
        listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd",
        )

    /**
     * Returns "" for null or blank input. When nothing parses, it returns the first ten characters
     * if they have the shape yyyy-MM-dd, and otherwise the trimmed input unchanged.
     */
    fun normalizeDate(value: String?): String {
        val raw = value?.trim().orEmpty()
        if (raw.isEmpty()) return ""
        for (pattern in DATE_PATTERNS) {
            try {
                return LocalDateTime.parse(raw, DateTimeFormat.forPattern(pattern)).toString("yyyy-MM-dd")
            } catch (_: Exception) {
            }
        }
        try {
            return LocalDate.parse(raw, DateTimeFormat.forPattern("yyyy-MM-dd")).toString("yyyy-MM-dd")
        } catch (_: Exception) {
        }
        // The length check comes first, so indexes 4 and 7 always exist.
        if (raw.length >= 10 && raw[4] == '-' && raw[7] == '-') {
            return raw.substring(0, 10)
        }
        return raw
    }

    fun formatSourceAndDate(context: Context, sourceTag: String, createDate: String): String {
        val source = sourceTag.trim()
        val date = createDate.trim()
        val datePart = if (date.isNotEmpty()) {
            context.getString(R.string.parent_center_promotion_meta_created_fmt, date)
        } else {
            ""
        }
        // Empty parts are left out, so the separator appears only when both are present. For
        // example, source "Web" with an empty date gives just "Web".
        return when {
            source.isNotEmpty() && datePart.isNotEmpty() -> "$source · $datePart"
            source.isNotEmpty() -> source
            datePart.isNotEmpty() -> datePart
            else -> ""
        }
    }
}

/*
 * Builds the start and end timestamp strings, in the pattern yyyy-MM-dd HH:mm:ss, that the
 * customer list screens filter by, and also cleans server timestamps and turns a range into a
 * display label.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import com.obvitec.cpt.R
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

internal object ParentCenterMyCustomersTime {
    private val DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    private const val DEFAULT_RANGE_DAYS = 30

    /** 「近30天」：含今天在内，从今天起往前共 30 个自然日（今天 + 往前 29 天），至当日 23:59:59。 */
    fun getDefaultRange(): Pair<String, String> =
        getRangeForDays(DEFAULT_RANGE_DAYS)

    fun getRangeForDays(days: Int = DEFAULT_RANGE_DAYS): Pair<String, String> {
        // Any value below 1 becomes 1, so days = 1 or 0 gives today 00:00:00 to today 23:59:59.
        val d = days.coerceAtLeast(1)
        val end = LocalDateTime.now()
            .withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)
        val start = end
            .minusDays(d - 1)
            .withHourOfDay(0)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
        return DATE_TIME_FORMATTER.print(start) to DATE_TIME_FORMATTER.print(end)
    }

    fun normalizeTimestamp(value: String?): String =
        if (value.isNullOrBlank()) {
            ""
        } else {
            // A T separator becomes a space and everything from the first dot, such as fractional
            // seconds, is dropped, which brings an ISO-style value into the formatter's layout.
            value.replace('T', ' ').substringBefore('.')
        }

    fun getRangeLabel(context: Context, range: Pair<String, String>): String {
        // If either bound is blank the 30-day default is labelled instead, and a blank formatted
        // label falls back to the generic date-filter string.
        val r = if (range.first.isNotBlank() && range.second.isNotBlank()) {
            range
        } else {
            getRangeForDays(DEFAULT_RANGE_DAYS)
        }
        return AccountTransactionTime.formatRangeLabel(r).ifBlank {
            context.getString(R.string.parent_center_my_customers_filter_date)
        }
    }
}

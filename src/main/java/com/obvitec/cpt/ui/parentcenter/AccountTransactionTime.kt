/*
 * Builds and formats the date-time strings used by the transaction lists: a day-aligned query
 * range, cleaned-up item timestamps and a short range label.
 */
package com.obvitec.cpt.ui.parentcenter

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object AccountTransactionTime {
    private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    // 生成最近 N 天格式为 yyyy-MM-dd HH:mm:ss 的时间范围。
    fun lastDaysRange(days: Int = 90): Pair<String, String> {
        // With days = 90, the end is today at 23:59:59 and the start is 89 days earlier at
        // 00:00:00, covering 90 calendar days inclusive. Milliseconds are not zeroed, but the
        // pattern prints only to seconds.
        val endTime = LocalDateTime.now()
            .withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)
        val startTime = endTime.minusDays(days - 1)
            .withHourOfDay(0)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)

        return dateTimeFormatter.print(startTime) to dateTimeFormatter.print(endTime)
    }

    fun trimDateTime(value: String?): String {
        if (value.isNullOrBlank()) {
            return ""
        }
        return value
            // 后端时间可能以 T 分隔日期与时间，列表统一展示为空格分隔。
            .replace('T', ' ')
            // 列表不展示毫秒和纳秒，避免时间文案被精度信息撑开。
            .substringBefore('.')
    }

    /**
     * Both ends must have at least 10 characters ("yyyy-MM-dd"); substring(5) drops the year,
     * giving "MM-dd ~ MM-dd". Otherwise the label is empty.
     */
    fun formatRangeLabel(range: Pair<String, String>): String {
        val startDate = range.first.take(10)
        val endDate = range.second.take(10)
        return if (startDate.length >= 10 && endDate.length >= 10) {
            startDate.substring(5) + " ~ " + endDate.substring(5)
        } else {
            ""
        }
    }
}

/*
 * Turns live-plan data into display text and row states for the live list. A start time arrives
 * either as epoch millis in startTimeMillis or as a string plus zone in startTime and timeZone.
 * parseStartTime and parseZone turn the string form into a DateTime in the device's default zone.
 * The time labels, the elapsed count and the not-started checks fall back to that parsing whenever
 * the millis are absent. buildPlanRowUi combines liveStatus, the live flags and those time checks
 * into a PlanRowUi for the caller to render; the object holds no state beyond its fixed
 * formatters, regex and fallback zone.
 */
package com.obvitec.cpt.ui.live

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.LivePlanEntity
import java.text.NumberFormat
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object LivePlanUiHelper {
    /**
     * Offset-bearing formats are tried last in parseStartTime, with the millisecond variant first;
     * Z expects a numeric offset such as +0800.
     */
    @JvmField
    val timeFormatters: List<DateTimeFormatter> = listOf(
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"),
    )

    // Used when no usable time zone is supplied.
    @JvmField
    val fallbackZone: DateTimeZone = DateTimeZone.forOffsetHours(3)

    /**
     * Matches "UTC" or "GMT" in any case, a sign, one or two hour digits and an optional ":mm";
     * group 2 is the sign, 3 the hours and 4 the minutes, which is empty when absent.
     */
    @JvmField
    val gmtOffsetRegex = Regex("(?i)^(UTC|GMT)\\s*([+-])\\s*(\\d{1,2})(?::(\\d{2}))?$")

    /**
     * Each pattern must match the whole string, so a value with seconds parses only with the first
     * pattern and one without seconds only with the second.
     */
    @JvmField
    val startTimePatterns: List<String> = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")

    fun isStartTimeInFuture(startTime: String?, timeZone: String? = null): Boolean {
        return parseStartTime(startTime, timeZone)?.isAfterNow ?: false
    }

    /**
     * Stored millis win; otherwise the string is parsed, and a missing or unparseable start counts
     * as started (false). A start equal to the reference also gives false.
     */
    fun hasNotStartedYet(plan: LivePlanEntity, reference: Long = System.currentTimeMillis()): Boolean {
        plan.startTimeMillis?.let { return it > reference }

        val startTimeMillis = parseStartTime(plan.startTime, plan.timeZone)
        return startTimeMillis != null && startTimeMillis.millis > reference
    }

    fun formatNotStartedLabel(context: Context, plan: LivePlanEntity): String {
        val streamerName = plan.streamerNameOrEmpty.ifBlank { "--" }
        return context.getString(R.string.live_meta_not_started, streamerName)
    }

    /**
     * wishCount takes precedence over reserveCount; when both are null the label is just the
     * streamer name, with "--" for a blank name.
     */
    fun formatReserveLabel(context: Context, plan: LivePlanEntity): String {
        val streamerName = plan.streamerNameOrEmpty.ifBlank { "--" }
        val reserveCount = plan.wishCount?.toInt()
            ?: plan.reserveCount

        return reserveCount?.let {
            context.getString(R.string.live_meta_reserve, streamerName, it)
        } ?: streamerName
    }

    /**
     * A start that is still in the future clamps to 0; a start 90,500 ms before nowMillis gives
     * 90. The result is null only when the start can't be parsed.
     */
    fun computeStreamElapsedSeconds(startTime: String?, timeZone: String?, nowMillis: Long = System.currentTimeMillis()): Long? {
        val startTimeMillis = parseStartTime(startTime, timeZone) ?: return null
        return ((DateTime(nowMillis, DateTimeZone.getDefault()).millis - startTimeMillis.millis) / 1000L).coerceAtLeast(0L)
    }

    /**
     * Shows the peak count when present, else the current one; formatWatchLabelFallback uses the
     * opposite order.
     */
    fun formatWatchLabel(context: Context, plan: LivePlanEntity): String {
        val streamerName = plan.streamerNameOrEmpty.ifBlank { "--" }
        val viewerDisplay = plan.peakViewerCount ?: plan.viewerCount
        return context.getString(R.string.live_meta_watch, streamerName, formatCount(viewerDisplay))
    }

    /**
     * Text that can't be parsed is shown as given, and null input yields "".
     */
    fun formatStartTimeLabel(context: Context, startTime: String?, timeZone: String? = null): String {
        val parsed = parseStartTime(startTime, timeZone) ?: return startTime ?: ""
        return formatTimeLabel(context, parsed)
    }

    fun formatPlanStartLabel(context: Context, plan: LivePlanEntity): String {
        val startMillis = plan.startTimeMillis
        if (startMillis != null) {
            return formatTimeLabel(
                context,
                DateTime(startMillis, DateTimeZone.getDefault())
            )
        }
        return formatStartTimeLabel(context, plan.startTime, plan.timeZone)
    }

    /**
     * Yields the same text as formatPlanStartLabel, which makes the same startTimeMillis check
     * before parsing the string.
     */
    fun formatPlanTimeLabel(context: Context, plan: LivePlanEntity): String {
        plan.startTimeMillis?.let {
            return formatTimeLabel(
                context,
                DateTime(it, DateTimeZone.getDefault())
            )
        }
        return formatPlanStartLabel(context, plan)
    }

    /**
     * The date comparison and the clock text both use the default zone, matching LocalDate.now().
     * A 20:30 start today gives the tonight string with "20:30", tomorrow gives the tomorrow
     * string, and any other day, past days included, gives month-day plus clock.
     */
    fun formatTimeLabel(context: Context, parsed: DateTime): String {
        val targetZone = DateTimeZone.getDefault()
        val parsedDate = parsed.withZone(targetZone).toLocalDate()
        val today = LocalDate.now()
        val timeLabel = parsed.withZone(targetZone).toString("HH:mm")
        val pattern = when (parsedDate) {
            today -> R.string.live_time_tonight
            today.plusDays(1) -> R.string.live_time_tomorrow
            else -> null
        }
        return pattern?.let { context.getString(it, timeLabel) }
            ?: parsed.withZone(targetZone).toString("MM-dd HH:mm")
    }

    /**
     * Null or negative counts show "--". From 10,000 up, the value is divided by 10,000 and given
     * the suffix character: 123,456 becomes "12.3", 100,000 becomes "10" once the ".0" is trimmed,
     * and 1,500,000 becomes "150" because results of 100 or more drop the decimal. Smaller values
     * use US grouping, e.g. "9,999".
     */
    fun formatCount(value: Long?): String {
        if (value == null || value < 0L) {
            return "--"
        }

        if (value >= 10_000L) {
            val tenThousand = value / 10_000.0
            val text = if (tenThousand >= 100) {
                tenThousand.toInt().toString()
            } else {
                String.format(Locale.US, "%.1f", tenThousand).trimEnd('0').trimEnd('.')
            }
            return "$text\u4e07"
        }

        return NumberFormat.getIntegerInstance(Locale.US).format(value)
    }

    fun formatWatchLabelFallback(context: Context, plan: LivePlanEntity): String {
        val streamerName = plan.streamerNameOrEmpty.ifBlank { "--" }
        val viewerDisplay = plan.viewerCount ?: plan.peakViewerCount
        return context.getString(R.string.live_meta_watch, streamerName, formatCount(viewerDisplay))
    }

    /**
     * Tries numeric, then offset-less, then offset-bearing forms and returns the first that
     * parses, converted to the default zone. Null, empty, whitespace-only or unmatched text gives
     * null.
     */
    fun parseStartTime(startTime: String?, timeZone: String? = null): DateTime? {
        if (TextUtils.isEmpty(startTime)) {
            return null
        }

        val rawStartTime = startTime?.trim().orEmpty()
        val sourceZone = parseZone(timeZone)
        val targetZone = DateTimeZone.getDefault()

        // Digits alone are an epoch value, so timeZone plays no part; "1700000000" is read as
        // seconds and multiplied by 1000.
        rawStartTime.toLongOrNull()?.let { value ->
            // Values below 10^12 are treated as seconds, the rest as milliseconds.
            val millis = if (value < 1_000_000_000_000L) value * 1000L else value
            return DateTime(millis, targetZone)
        }

        // Patterns without an offset are read in the plan's own zone.
        for (pattern in startTimePatterns) {
            // parseLocalDateTime throws on any mismatch, so a failure just moves on to the next
            // form.
            try {
                return DateTimeFormat.forPattern(pattern)
                    .parseLocalDateTime(rawStartTime)
                    .toDateTime(sourceZone)
                    .withZone(targetZone)
            } catch (e: Exception) {
            }
        }

        // These strings carry their own offset, so the timeZone argument has no effect on them.
        for (formatter in timeFormatters) {
            try {
                return formatter.parseDateTime(rawStartTime).withZone(targetZone)
            } catch (e: Exception) {
            }
        }

        return null
    }

    /**
     * Status 1, 2 and 4 give a chip and 5 gives Ended; other values depend on liveFlag or
     * livingFlag. Unlike buildPlanRowUi, status 3 is always Idle(false), so no time check runs and
     * Upcoming never results.
     */
    fun buildLiveStatusUi(context: Context, plan: LivePlanEntity): PlanRowUi {
        return when (plan.liveStatus) {
            1 -> PlanRowUi.Enterable(R.string.live_chip_early, R.color.green_normal)
            2 -> PlanRowUi.Enterable(R.string.live_chip_living, R.color.color_DC5955)
            4 -> PlanRowUi.Enterable(R.string.live_chip_delayed, R.color.yellow_verify_normal)
            5 -> PlanRowUi.Ended
            3 -> PlanRowUi.Idle(false)
            else -> if (plan.liveFlag == 1 || plan.livingFlag == 1) {
                PlanRowUi.Enterable(R.string.live_chip_living, R.color.color_DC5955)
            } else {
                PlanRowUi.Idle(false)
            }
        }
    }

    fun resolveTimeZone(timeZone: String?): DateTimeZone {
        return parseZone(timeZone)
    }

    /**
     * Status 3 becomes Upcoming while the start is still ahead and Idle(true) once it has passed;
     * no other branch produces Idle(true).
     */
    fun buildPlanRowUi(context: Context, plan: LivePlanEntity): PlanRowUi {
        return when (plan.liveStatus) {
            1 -> PlanRowUi.Enterable(R.string.live_chip_early, R.color.green_normal)
            2 -> PlanRowUi.Enterable(R.string.live_chip_living, R.color.color_DC5955)
            4 -> PlanRowUi.Enterable(R.string.live_chip_delayed, R.color.yellow_verify_normal)
            5 -> PlanRowUi.Ended
            3 -> if (hasNotStartedYet(plan)) {
                PlanRowUi.Upcoming(formatPlanTimeLabel(context, plan))
            } else {
                PlanRowUi.Idle(true)
            }
            else -> when {
                plan.liveFlag == 1 || plan.livingFlag == 1 ->
                    PlanRowUi.Enterable(R.string.live_chip_living, R.color.color_DC5955)
                hasNotStartedYet(plan) ->
                    PlanRowUi.Upcoming(formatPlanTimeLabel(context, plan))
                // This can succeed after hasNotStartedYet failed when startTimeMillis is set but
                // past while the startTime string parses to a later time.
                !plan.startTime.isNullOrBlank() && isStartTimeInFuture(plan.startTime, plan.timeZone) ->
                    PlanRowUi.Upcoming(formatPlanStartLabel(context, plan))
                else -> PlanRowUi.Idle(false)
            }
        }
    }

    /**
     * Same precedence as hasNotStartedYet: stored millis first, then the parsed string, and null
     * if neither is usable.
     */
    fun resolveStartMillis(plan: LivePlanEntity): Long? {
        return plan.startTimeMillis ?: parseStartTime(plan.startTime, plan.timeZone)?.millis
    }

    // Accepts plain hour offsets, "UTC+8"/"GMT-03:30", "+8" and zone ids.
    fun parseZone(timeZone: String?): DateTimeZone {
        if (timeZone.isNullOrBlank()) {
            return fallbackZone
        }

        val trimmed = timeZone.trim()

        // Bare integers are whole-hour offsets, so "8" and "+8" both give +08:00. Signed text
        // longer than three characters, such as "+0530", skips this step so the later regex reads
        // hours and minutes.
        trimmed.takeUnless { (it.startsWith("+") || it.startsWith("-")) && it.length > 3 }
            ?.toIntOrNull()?.let { return DateTimeZone.forOffsetHours(it) }

        // "GMT-03:30" gives -(3*60+30)*60,000 = -12,600,000 ms.
        gmtOffsetRegex.matchEntire(trimmed)?.let { result ->
            val sign = if (result.groupValues[2] == "+") 1 else -1
            val hours = result.groupValues[3].toInt()
            val minutes = result.groupValues[4].takeIf { it.isNotEmpty() }?.toInt() ?: 0
            return DateTimeZone.forOffsetMillis((hours * 60 + minutes) * 60_000 * sign)
        }

        // Handles signed offsets with minutes, with or without a colon, such as "+0530" or
        // "-03:30".
        Regex("^([+-])(\\d{1,2})(?::?(\\d{2}))?$").matchEntire(trimmed)?.let { result ->
            val sign = if (result.groupValues[1] == "+") 1 else -1
            val hours = result.groupValues[2].toInt()
            val minutes = result.groupValues[3].takeIf { it.isNotEmpty() }?.toInt() ?: 0
            return DateTimeZone.forOffsetMillis((hours * 60 + minutes) * 60_000 * sign)
        }

        // Anything else is looked up as a zone id after "UTC" is rewritten to "GMT". An exception
        // returns fallbackZone.
        return try {
            DateTimeZone.forTimeZone(TimeZone.getTimeZone(trimmed.replace("UTC", "GMT", ignoreCase = true)))
        } catch (e: Exception) {
            fallbackZone
        }
    }

    /**
     * Enterable carries a chip string and color resource, Upcoming a ready-made time label, Idle
     * whether entry is allowed, and Ended nothing.
     */
    sealed class PlanRowUi {
        object Ended : PlanRowUi()

        data class Enterable(
            @StringRes
            val statusLabel: Int,
            @ColorRes
            val statusColor: Int,
        ) : PlanRowUi()

        data class Idle(
            val canEnter: Boolean = false,
        ) : PlanRowUi()

        data class Upcoming(
            val timeLabel: String,
        ) : PlanRowUi()
    }
}

/*
 * Writes a live plan into the device calendar as an event with one alert reminder, and deletes
 * such an event by its ID. addCalendarEvent first derives the start and end times, then asks
 * findPrimaryCalendarId for a target calendar, inserts the event and attaches the reminder to the
 * new event ID. That returned ID is what removeCalendarEvent takes to delete the event again.
 */
package com.obvitec.cpt.ui.live

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.LivePlanEntity
import java.util.TimeZone

/**
 * 直播预约 ↔ 系统日历 的同步工具。
 *
 * 设计取舍：
 *   - 默认插入到「主要日历」（isPrimary=1）；找不到则退到第一条可写日历
 *   - 时长缺失时按 [DEFAULT_DURATION_MINUTES] 兜底，避免出现 dtend == dtstart 的「零长度事件」
 */
object LiveCalendarHelper {

    /** 默认提前多少分钟提醒 */
    private const val REMINDER_MINUTES = 15

    /** 直播时长缺失时的兜底时长（避免 dtend == dtstart） */
    private const val DEFAULT_DURATION_MINUTES = 60

    /**
     * 删除一条日历事件。
     *
     * 容错策略：
     *   - calendarEventId 为 0 / 负数：视为「没加过日历」直接返回
     *   - 权限未授予：吞掉 SecurityException，不影响主流程
     *   - 事件已被用户手动删除：delete 返回 0 行，安静处理
     */
    fun removeCalendarEvent(context: Context, calendarEventId: Long) {
        if (calendarEventId <= 0L) return
        try {
            // The event is addressed by appending its ID to the Events content URI. No selection
            // is passed, so only that row is targeted.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarEventId)
            context.contentResolver.delete(uri, null, null)
        } catch (_: SecurityException) {
            // 没权限：忽略
        }
    }

    /**
     * 把直播写入系统日历，并添加「提前 [REMINDER_MINUTES] 分钟」的本地提醒。
     *
     * @param context 用于 ContentResolver 写入
     * @param plan 需包含开始时间
     * @return 创建成功返回日历事件 ID；无开始时间、无日历可用或写入失败时返回 null
     */
    @SuppressLint("MissingPermission")
    fun addCalendarEvent(context: Context, plan: LivePlanEntity): Long? {
        val startMills = LivePlanUiHelper.resolveStartMillis(plan) ?: return null
        // A duration that is null, not an integer or not positive falls back to the default. For
        // example, "90" gives 90 minutes, while "0" or "abc" gives 60.
        val durationMin = plan.duration?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_DURATION_MINUTES
        // Minutes are widened to Long before multiplying so the millisecond product cannot
        // overflow Int; 90 minutes adds 5,400,000 ms to the start.
        val endMills = startMills + durationMin.toLong() * 60_000L

        // Looked up after the times, so a plan without a start time returns null without querying
        // any calendars.
        val calendarId = findPrimaryCalendarId(context) ?: return null

        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startMills)
            put(CalendarContract.Events.DTEND, endMills)
            // 若 title 为空用 strings.cpt_live 兜底
            put(CalendarContract.Events.TITLE, plan.title?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.cpt_live))
            put(CalendarContract.Events.DESCRIPTION, plan.intro ?: "")
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            // 必填参数
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // 标记该事件带提醒
            put(CalendarContract.Events.HAS_ALARM, 1)
        }

        val insertedUri: Uri = context.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI, values
        ) ?: return null

        // A non-positive parsed ID is treated as a failed insert, so no reminder gets attached to
        // it.
        val eventId = ContentUris.parseId(insertedUri)
        if (eventId <= 0L) return null

        // 挂提前 REMINDER_MINUTES 分钟的本地提醒
        val reminderValues = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // The result of this insert is not checked, so the event ID is returned whether or not the
        // reminder row was created.
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)

        return eventId
    }

    /**
     * 找一个可写日历：优先 isPrimary=1 的主日历；找不到则取第一条 visible=1 的可写日历。
     * 完全没有可写日历或没权限 → 返回 null，调用方应静默放弃。
     */
    @SuppressLint("MissingPermission")
    private fun findPrimaryCalendarId(context: Context): Long? {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.IS_PRIMARY
        )
        // Only visible calendars whose access level is at least contributor match, so calendars
        // with lower access levels, such as read-only ones, are excluded.
        val selection = "${CalendarContract.Calendars.VISIBLE}=1 AND " +
                "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL}>=" +
                "${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}"

        return try {
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection, selection, null, null
            )?.use { cursor ->
                val idIdx = cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID)
                // Uses the non-throwing lookup, so a provider without this column yields -1 and
                // the loop falls back to the first row.
                val primaryIdx = cursor.getColumnIndex(CalendarContract.Calendars.IS_PRIMARY)
                var firstId: Long? = null
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIdx)
                    if (primaryIdx >= 0 && !cursor.isNull(primaryIdx) && cursor.getInt(primaryIdx) == 1) {
                        // This returns from the whole function out of the inline use block, which
                        // still closes the cursor. The first row with IS_PRIMARY equal to 1 wins.
                        return id
                    }
                    if (firstId == null) firstId = id
                }
                // When no row is primary, the first row in query order is used, or null if the
                // cursor was empty. A null cursor from query also gives null through the safe
                // call.
                firstId
            }
        } catch (_: SecurityException) {
            null
        }
    }
}

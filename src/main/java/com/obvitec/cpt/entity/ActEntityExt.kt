/*
 * Works out an activity's launch date from a numeric timestamp or a formatted string, then decides
 * whether a "new" tag applies; shouldShowNewTag relies on resolveLaunchLocalDate, and any date
 * that can't be worked out means no tag.
 */
package com.obvitec.cpt.entity

import android.text.TextUtils
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

private const val NEW_TAG_VISIBLE_DAYS = 5

fun ActEntity.resolveLaunchLocalDate(): LocalDate? {
    return try {
        when {
            beginTimeStamp > 0 -> {
                // Values below this threshold are treated as seconds rather than milliseconds
                val millis = if (beginTimeStamp < 1000000000000L) {
                    beginTimeStamp * 1000
                } else {
                    beginTimeStamp
                }
                DateTime(millis).toLocalDate()
            }

            !TextUtils.isEmpty(beginTime) -> {
                LocalDateTime.parse(
                    beginTime,
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                ).toLocalDate()
            }

            else -> null
        }
    } catch (e: Exception) {
        // A string that fails to parse ends up as null, which shouldShowNewTag treats as no tag.
        null
    }
}

fun ActEntity.shouldShowNewTag(): Boolean {
    val launchDate = resolveLaunchLocalDate() ?: return false
    val today = LocalDate.now()
    val dayOffset = Days.daysBetween(launchDate, today).days
    // A launch today gives 0 and shows the tag, and four days ago gives 4 and still shows it; five
    // days ago, or a future date, hides it.
    return dayOffset in 0 until NEW_TAG_VISIBLE_DAYS
}

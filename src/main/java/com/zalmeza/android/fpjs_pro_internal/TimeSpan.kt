/*
 * Represents an interval with optional start and end timestamps taken from TimestampProvider.
 * create sets the end to start plus duration and leaves it null when either value is missing.
 * remaining returns end minus the current timestamp, which turns negative once the end has passed.
 * It is null when there is no end or no current timestamp.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TimeSpan(val start: Long?, val end: Long?) {

    fun remaining(): Long? {
        val thisEnd: Long? = end
        if (thisEnd != null) {
            val currentNow: Long? = TimeSpan.Companion.now()
            if (currentNow != null) {
                val difference: Long = thisEnd.minus(currentNow)
                return difference
            }
        }
        return null
    }

    companion object Companion {

        fun create(duration: Long?, start: Long?): TimeSpan {
            var thisEnd: Long? = null
            if (start != null) {
                if (duration != null) {
                    val endInt: Long? = (start as Long).plus(duration as Long)
                    thisEnd = endInt
                }
            }
            return TimeSpan(start, thisEnd)
        }

        fun create(n: Int?): TimeSpan {
            return TimeSpan.Companion.create(n?.toLong(), TimeSpan.Companion.now())
        }

        fun now(): Long? {
            return TimestampProvider.getTimestamp()
        }
    }
}

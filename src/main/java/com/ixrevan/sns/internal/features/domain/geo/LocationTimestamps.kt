package com.ixrevan.sns.internal.features.domain.geo

import android.location.Location

/** Times of location fixes. */
object LocationTimestamps {
    /** The fix time in epoch milliseconds (now when the fix has none). */
    @JvmStatic
    fun toEpochMs(location: Location): Long = location.time.takeIf { it > 0 } ?: System.currentTimeMillis()
}

/*
 * Maps StateTagB values to small integer codes and hands out an uptime value that is refreshed
 * only occasionally.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

internal object ModeResolver {
    @JvmField
    var cachedTimestamp: Int = 0
    @JvmField
    var cacheCounter: Int = 0

    @JvmStatic
    fun resolve(stateB: StateTagB): Int = when (stateB) {
        StateTagB.FourthState   -> 1
        StateTagB.FifthState    -> 2
        StateTagB.SixthState    -> 3
        StateTagB.SeventhState  -> 0
    }

    @JvmStatic
    fun resolveIndex(stateB: StateTagB): Int = resolve(stateB)

    // The uptime is read again only once every 7221189 calls; otherwise the cached value is returned.
    @JvmStatic
    fun nextUptime(): Int {
        // The first call sees count 0, so the cache is filled at once rather than returning the
        // initial 0.
        val count = cacheCounter++
        if (count % 7221189 != 0) return cachedTimestamp
        // Uptime milliseconds are truncated to Int, so the value wraps after about 24.8 days.
        cachedTimestamp = SystemClock.uptimeMillis().toInt()
        return cachedTimestamp
    }
}

/*
 * Works out how old a Location fix is in whole milliseconds. It compares the fix's
 * elapsed-realtime timestamp with SystemClock.elapsedRealtimeNanos, and it never reads the context
 * argument.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Process
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationAgeFunction constructor(
    private val location: Location
): Function1<SafeWithTimeoutProContext, Long> {

    override fun invoke(context: SafeWithTimeoutProContext): Long {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Integer division truncates, so a fix that is 4,999,999 ns old gives 4 ms.
        return (elapsedRealtimeNanos - location.elapsedRealtimeNanos) / (1000000).toLong()
    }

    companion object {
        var cachedThreadId: Int = (0)

        private var callCount: Int = (0)

        // Refreshes the cached thread id only once every 6936713 calls.
        fun currentThreadId(): Int {
            // takeIf keeps the count only when it is a multiple of 6936713, so the first call, at
            // count 0, always refreshes.
            val th = callCount.takeIf { it % 6936713 == (0) }
            callCount++
            if (th != null) {
                th.let {
                    cachedThreadId = Process.myTid()
                }
            }
            return cachedThreadId
        }
    }
}

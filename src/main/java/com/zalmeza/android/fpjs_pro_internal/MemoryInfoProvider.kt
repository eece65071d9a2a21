/*
 * Gives memory and storage figures for a context. Memory info is loaded once through
 * MemoryInfoLoader and cached. Storage info is collected on each call by running
 * StorageInfoCollector through a reflectively resolved helper. That collector reads memory info
 * back from this provider, so both paths share the same MemoryInfo object.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import java.lang.reflect.Method

class MemoryInfoProvider(
    internal val context: Context
) {
    /**
     * Loaded on the first call and reused afterwards, so later calls don't reflect changes in
     * memory.
     */
    fun queryMemoryInfo(): ActivityManager.MemoryInfo = memoryInfoLazy.value

    @Suppress("UNCHECKED_CAST")
    fun queryStorageInfo(): Outcome<Map<String, Any?>, Throwable> {
        // The collector runs through a helper that is resolved and invoked reflectively
        return try {
            val method = MethodCache.lookup(1944485796) ?: MethodCache.resolve(
                787 - View.resolveSizeAndState(0, 0, 0),
                Color.green(0) + 52,
                (52278 - View.getDefaultSize(0, 0)).toChar(),
                879007582,
                false,
                "component9",
                arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java)
            )
            (method as Method).invoke(null, 0L, StorageInfoCollector(this), 1, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        } as Outcome<Map<String, Any?>, Throwable>
    }

    private val memoryInfoLazy: Lazy<ActivityManager.MemoryInfo> = lazy {
        MemoryInfoLoader(this).invoke()
    }

    companion object {
        private var sequenceIndex = 0
        private var lastUptimeMillis = 0

        // Refreshes the cached uptime only once every 5020952 calls
        @JvmStatic
        fun nextSequence(): Int {
            // Every call advances the counter, whether or not the clock is read.
            val index = sequenceIndex
            sequenceIndex = index + 1
            // Index 0 passes this check, so the first call reads the clock; calls with indices 1
            // to 5020951 return that stored value, and index 5020952 reads it again.
            if (index % 5020952 != 0) {
                return lastUptimeMillis
            }
            // Uptime in milliseconds is narrowed to Int, so values above Int.MAX_VALUE wrap
            // around.
            lastUptimeMillis = SystemClock.uptimeMillis().toInt()
            return lastUptimeMillis
        }
    }
}

/*
 * Builds an ActivityManager.MemoryInfo by passing ActivityManagerProvider to a reflectively
 * resolved helper, whose result is cast to an Outcome holding the manager. If getOrDefault yields
 * null, getMemoryInfo is skipped and the freshly created MemoryInfo is returned with its default
 * field values.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign

internal class MemoryInfoLoader(
    private val owner: MemoryInfoProvider
) : () -> ActivityManager.MemoryInfo {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): ActivityManager.MemoryInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        // The activity manager is fetched through a helper that is resolved and invoked reflectively
        val result = try {
            // A cached method is reused when found; otherwise it is resolved from these arguments
            // and parameter types, which match the six values passed to invoke below.
            val method = MethodCache.lookup(1664389433) ?: MethodCache.resolve(
                788 - ViewConfiguration.getZoomControlsTimeout().sign,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52,
                ((ViewConfiguration.getTapTimeout() shr 16) + 52278).toChar(),
                615938499,
                false,
                "D8871",
                arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function1::class.java,
                    Int::class.java,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, 0L, false, false, ActivityManagerProvider(owner), 7, null)
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the underlying cause is
            // rethrown when present and any other throwable passes through unchanged.
            throw e.cause ?: e
        } as Outcome<ActivityManager?, Throwable>
        OutcomeUtils.getOrDefault(result, null)
            ?.getMemoryInfo(memoryInfo)
        return memoryInfo
    }
}

package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ModeResultLambda(private val source: ModeSource) :
    () -> Outcome<Int, ModeSource.ModeError.Unavailable> {
    override fun invoke(): Outcome<Int, ModeSource.ModeError.Unavailable> =
        source.currentState()?.let { Ok(it.mode) } ?: Err(ModeSource.ModeError.Unavailable)

    companion object {
        @JvmField
        var pidCallCount = 0
        @JvmField
        var pidCache = 0

        /** Noise argument for the dispatchers: the cached process id. */
        @JvmStatic
        fun nextArg(): Int = pid()

        // The process id is read again only once every 5904870 calls; otherwise the cached value is returned.
        @JvmStatic
        fun pid(): Int {
            // Count 0 always refreshes, so the first call reads the real pid instead of the
            // initial 0.
            val count = pidCallCount++
            if (count % 5904870 != 0) return pidCache
            pidCache = Process.myPid()
            return pidCache
        }
    }
}

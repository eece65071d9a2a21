/*
 * Holds CPU details as string key-value pairs, split into entries shared by all processors and one
 * list per processor. Sequencer separately hands out a cached uptime value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

data class CpuInfo(
    val commonInfo: List<Pair<String, String>>,
    val perProcessorInfo: List<List<Pair<String, String>>>,
) {
    companion object {
        /**
         * A single shared instance, so every empty() call returns the same object.
         */
        private val EMPTY = CpuInfo(emptyList(), emptyList())

        fun create(
            commonInfo: List<Pair<String, String>>,
            perProcessorInfo: List<List<Pair<String, String>>>,
        ) = CpuInfo(commonInfo, perProcessorInfo)

        fun empty() = EMPTY

        /** Builds the info from the common and per-processor lists in args. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun dispatch(n1: Int, args: Array<Any>, n2: Int, n3: Int, key: Int, n4: Int, keyPartner: Int): Any =
            CpuInfo(args[0] as List<Pair<String, String>>, args[1] as List<List<Pair<String, String>>>)
    }

    object Sequencer {
        private var counter = 0
        private var lastTime = 0

        // Refreshes the cached uptime only once every 6773947 calls
        fun nextCounter(): Int {
            // The check uses the counter before it is incremented, so the very first call (counter
            // 0) loads the uptime rather than returning the initial 0.
            if (counter++ % 6773947 == 0) {
                lastTime = SystemClock.uptimeMillis().toInt()
            }
            return lastTime
        }
    }
}

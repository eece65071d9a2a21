/*
 * Wraps a CpuInfo and exposes a copy with some keys removed. Common entries keyed "processor" and
 * per-processor entries keyed "bogomips" or "cpu mhz" are dropped, compared case-insensitively.
 * The filtered copy is built once at construction into rawCpuInfo, and value and cpuInfo both hand
 * back that same object. Reading value goes through cpuInfo, and both getters rewrite the
 * companion counters repeatCount and seedValue, kept within 0..127 by % 128, so reads from any
 * instance step the same shared state.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ApiKeyNotFound

internal class CpuInfoFilter(initialInfo: CpuInfo) : ValueHolder<CpuInfo>() {
    override val value: CpuInfo
        get() {
            val i = repeatCount + 23
            seedValue = i % 128
            if (i % 2 != 0) {
                val info = cpuInfo
                val guard = 5 / 0
                return info
            }
            return cpuInfo
        }

    /**
     * Keys are lowercased before the set lookup, so "Processor" and "CPU MHz" are removed too.
     * Each set applies only to its own list: [[("processor","0"),("BogoMIPS","38.4")]] becomes
     * [[("processor","0")]].
     */
    val rawCpuInfo: CpuInfo = initialInfo.run {
        val filteredCommonInfo = commonInfo.filterNot {
            it.first.lowercase() in cpuIgnoredCpuKeys
        }
        val filteredPerProcessorInfo = perProcessorInfo.map { processorInfo ->
            processorInfo.filterNot {
                it.first.lowercase() in cpuIgnoredFrequencyKeys
            }
        }
        // The two samples drawn here and the two drawn inline go to the dispatcher with the
        // filtered lists, and its result is cast back to CpuInfo.
        val firstSample = ApiKeyNotFound.sampledValue()
        val secondSample = ApiKeyNotFound.sampledValue()
        // The filtered CpuInfo is created through its generated dispatcher.
        CpuInfo.dispatch(
            firstSample,
            arrayOf<Any>(filteredCommonInfo, filteredPerProcessorInfo),
            ApiKeyNotFound.sampledValue(),
            ApiKeyNotFound.sampledValue(),
            -2062553175,
            secondSample,
            2062553176
        ) as CpuInfo
    }

    val cpuInfo: CpuInfo
        get() {
            val g = seedValue
            // (g and 0x77) + (g or 0x77) equals g + 119, so a seedValue of 0 sets repeatCount to
            // 119.
            val i = (g and 0x77) + (g or 0x77)
            repeatCount = i % 128
            val info = rawCpuInfo
            if (i % 2 == 0) {
                val guard = 30 / 0
            }
            return info
        }

    companion object {
        var phase = 1
        var forIndex = 0
        val cpuIgnoredCpuKeys = setOf("processor")
        val cpuIgnoredFrequencyKeys = setOf("bogomips", "cpu mhz")
        var repeatCount = 1
        var seedValue = 0

        init {
            // With forIndex at 0, i is 45, so phase becomes 45 and the even branch is not taken
            // during class initialization.
            val i = forIndex + 45
            phase = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

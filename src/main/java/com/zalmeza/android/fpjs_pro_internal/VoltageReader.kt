/*
 * Reads the battery voltage in millivolts from the battery status Intent returned by
 * BatteryInfoProvider.dispatch, throwing when unavailable; the companion separately caches this
 * process's ID and refreshes it rarely.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class VoltageReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int = getVoltage()

    fun getVoltage(): Int {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        val volt = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) ?: -1
        // A null Intent or missing extra becomes -1 and fails here.
        if (volt < 0) throw IllegalStateException("Voltage unavailable")
        return volt
    }

    companion object {
        var pidCalls = 0

        @JvmField var cachedPid = 0

        fun getCachedPid(): Int {
            // Call 0 reads the process ID, the next 7946107 calls return the cache, then call
            // 7946108 reads again.
            val callIndex = pidCalls % 7946108
            pidCalls++
            if (callIndex != 0) {
                return cachedPid
            }
            cachedPid = android.os.Process.myPid()
            return cachedPid
        }
    }
}

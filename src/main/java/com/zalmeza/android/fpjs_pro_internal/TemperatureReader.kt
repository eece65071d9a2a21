/*
 * Reads the battery temperature from the battery status Intent returned by
 * BatteryInfoProvider.dispatch, throwing when it cannot be read; the companion keeps a rarely
 * refreshed uptime reading shared by all callers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock

internal class TemperatureReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int = getTemperature()

    fun getTemperature(): Int {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        val temp = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1
        // Values are tenths of a degree Celsius, so 312 is 31.2; any negative value is rejected.
        if (temp < 0) throw IllegalStateException("Temperature unavailable")
        return temp
    }

    companion object {
        var realtimeCalls = 0

        var cachedRealtime = 0

        fun getElapsedRealtime(): Int {
            val callIndex = realtimeCalls % 8539577
            realtimeCalls++
            if (callIndex != 0) {
                return cachedRealtime
            }
            // toInt wraps after 2^31 milliseconds, about 24.8 days of uptime.
            cachedRealtime = SystemClock.elapsedRealtime().toInt()
            return cachedRealtime
        }
    }
}

/*
 * Reads the battery charge counter through BatteryInfoProvider.batteryManagerOf, throwing when it
 * is unavailable; the companion separately keeps a rarely refreshed free-memory reading shared
 * across instances.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class ChargeCounterReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int = getChargeCounter()

    fun getChargeCounter(): Int {
        val bm = BatteryInfoProvider.batteryManagerOf(context)
        // A null manager becomes Int.MIN_VALUE, so it fails the same way as that value reported by
        // the manager.
        val counter = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            ?: Int.MIN_VALUE
        if (counter == Int.MIN_VALUE) throw IllegalStateException("Charge counter unavailable")
        return counter
    }

    companion object {
        var freeMemoryCalls = 0

        var cachedFreeMemory = 0

        fun getFreeMemory(): Int {
            // Call 0 reads the runtime, calls 1 to 8180670 return the cache, and call 8180671
            // reads again.
            val callIndex = freeMemoryCalls % 8180671
            freeMemoryCalls++
            if (callIndex != 0) {
                return cachedFreeMemory
            }
            cachedFreeMemory =
                java.lang.Runtime.getRuntime().freeMemory().toInt()
            return cachedFreeMemory
        }
    }
}

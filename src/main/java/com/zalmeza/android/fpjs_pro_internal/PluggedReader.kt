/*
 * Reads which power source the battery is plugged into from the battery status Intent returned by
 * BatteryInfoProvider.dispatch, throwing when no value is available.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class PluggedReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int {
        return getPlugged()
    }

    fun getPlugged(): Int {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        val p = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        // A null Intent or absent extra yields -1 and fails; 0, meaning running on battery,
        // passes.
        if (p < 0) throw IllegalStateException("Plugged source unavailable")
        return p
    }
}

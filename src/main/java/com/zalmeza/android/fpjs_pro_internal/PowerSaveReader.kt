/*
 * Reports whether the system power saving mode is on, taking a Context from
 * BatteryInfoProvider.dispatch and querying its PowerManager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.PowerManager

internal class PowerSaveReader(
    private val context: BatteryInfoProvider
) : () -> Boolean {
    override fun invoke(): Boolean = isPowerSaveMode()

    fun isPowerSaveMode(): Boolean {
        // Android context resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        // A non-Context result throws ClassCastException, and a missing PowerManager throws
        // IllegalStateException instead of returning false.
        val pm = (BatteryInfoProvider.dispatch(
            2131281830, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), -2131281823, seed, DispatchSeed.current()
        ) as Context)
            .getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: throw IllegalStateException("Power manager unavailable")
        return pm.isPowerSaveMode
    }
}

/*
 * Reads the battery health code from the battery status Intent obtained through
 * BatteryInfoProvider.dispatch, throwing IllegalStateException when it cannot be read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class HealthReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int = getHealth()

    fun getHealth(): Int {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        val health = intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1
        // A null Intent and a missing extra both become -1 and fail here.
        if (health < 0) throw IllegalStateException("Health unavailable")
        return health
    }
}

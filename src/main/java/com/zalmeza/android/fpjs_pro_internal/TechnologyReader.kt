/*
 * Reads the battery technology name from the battery status Intent obtained through
 * BatteryInfoProvider.dispatch, throwing when it is absent.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class TechnologyReader(
    private val context: BatteryInfoProvider
) : () -> String {
    override fun invoke(): String = getTechnology()

    fun getTechnology(): String {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        // A null Intent and a missing extra both reach the same IllegalStateException.
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        return intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: throw IllegalStateException("Technology unavailable")
    }
}

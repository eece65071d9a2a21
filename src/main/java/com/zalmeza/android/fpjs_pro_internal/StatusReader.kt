/*
 * Reads the battery charging status code from the battery status Intent returned by
 * BatteryInfoProvider.dispatch, throwing IllegalStateException when it is missing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class StatusReader(
    private val context: BatteryInfoProvider
) : () -> Int {
    override fun invoke(): Int {
        return getStatus()
    }

    fun getStatus(): Int {
        // Battery status intent resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        val s = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // Both a null Intent and an absent extra end up as -1 and are rejected here.
        if (s < 0) throw IllegalStateException("Status unavailable")
        return s
    }
}

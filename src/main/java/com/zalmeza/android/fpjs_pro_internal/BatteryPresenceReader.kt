/*
 * Reports whether the device has a battery by reading the present flag from the battery status
 * Intent that BatteryInfoProvider.dispatch returns.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class BatteryPresenceReader(
    private val context: BatteryInfoProvider
) : () -> Boolean {
    override fun invoke(): Boolean = isBatteryPresent()

    fun isBatteryPresent(): Boolean {
        // The battery status intent is resolved once for the check and again for the read
        val checkSeed = DispatchSeed.current()
        // A null Intent here ends the read with IllegalStateException before any extra is read.
        if (BatteryInfoProvider.dispatch(
                -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
                DispatchSeed.current(), 635737093, checkSeed, DispatchSeed.current()
            ) as Intent? == null
        ) {
            throw IllegalStateException("Battery intent unavailable")
        }
        val seed = DispatchSeed.current()
        // If this second resolve yields null, the !! below throws NullPointerException; a missing
        // present extra reads as false.
        val intent = BatteryInfoProvider.dispatch(
            -635737090, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), 635737093, seed, DispatchSeed.current()
        ) as Intent?
        return intent!!.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
    }
}

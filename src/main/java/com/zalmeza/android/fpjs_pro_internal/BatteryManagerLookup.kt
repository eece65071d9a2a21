/*
 * Fetches the system BatteryManager for callers that take a function of SafeWithTimeoutProContext,
 * obtaining a Context from BatteryInfoProvider.dispatch and asking it for the battery service.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.BatteryManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class BatteryManagerLookup(
    private val context: BatteryInfoProvider
) : (SafeWithTimeoutProContext) -> BatteryManager? {
    override fun invoke(safeContext: SafeWithTimeoutProContext): BatteryManager? =
        getBatteryManager(safeContext)

    fun getBatteryManager(safeContext: SafeWithTimeoutProContext): BatteryManager? {
        // Android context resolved through the provider's dispatcher
        val seed = DispatchSeed.current()
        // A non-Context dispatch result throws ClassCastException, while a missing battery service
        // only yields null through as?.
        return (BatteryInfoProvider.dispatch(
            2131281830, arrayOf<Any?>(context), DispatchSeed.current(),
            DispatchSeed.current(), -2131281823, seed, DispatchSeed.current()
        ) as Context).getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    }
}

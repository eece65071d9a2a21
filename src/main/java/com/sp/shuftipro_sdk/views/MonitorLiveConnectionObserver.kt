/*
 * Reacts to connectivity updates: a null value is ignored, true is only logged, and false hands
 * control to the activity's no-internet handling.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

internal class MonitorLiveConnectionObserver(
    private val activity: ShuftiProMainActivity
) : (Boolean?) -> Unit {
    override fun invoke(isConnected: Boolean?) {
        isConnected?.let {
            SPUtils.printLog(TAG, "internet available$it")
            if (!it) {
                activity.handleNOInternetCase()
            }
        }
    }
}

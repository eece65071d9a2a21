/*
 * Adds this network to the monitor's valid set only when SPUtils.doesNetworkHasInternet() returns
 * true.
 */
package com.sp.shuftipro_sdk.utilities

import android.net.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Network.checkNetworkHasInternet(connectionInstance: MonitorLiveConnection) {
    if (SPUtils.doesNetworkHasInternet()) {
        // The add and the re-check both run on the main thread.
        withContext(Dispatchers.Main) {
            connectionInstance.validNetworks.add(this@checkNetworkHasInternet)
            connectionInstance.checkValidNetworks()
        }
    }
}

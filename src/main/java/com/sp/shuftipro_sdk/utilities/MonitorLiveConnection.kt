package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * True while at least one network with internet access is up, false when the last one goes.
 * Networks are checked for real internet before they count.
 */
class MonitorLiveConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val validNetworks: MutableSet<Network> = HashSet()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != false) {
                scope.launch { network.checkNetworkHasInternet(this@MonitorLiveConnection) }
            }
        }

        override fun onLost(network: Network) {
            scope.launch(Dispatchers.Main) {
                validNetworks.remove(network)
                checkValidNetworks()
            }
        }
    }

    /** Publishes whether any checked network is left; call on the main thread. */
    fun checkValidNetworks() {
        val connected = validNetworks.isNotEmpty()
        if (value != connected) {
            value = connected
        }
    }

    override fun onActive() {
        // A network lost while inactive got no onLost, so it is dropped here.
        if (validNetworks.removeAll { connectivityManager.getNetworkCapabilities(it) == null }) {
            checkValidNetworks()
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        try {
            connectivityManager.registerNetworkCallback(request, callback)
        } catch (e: RuntimeException) {
            SPUtils.printLog("MonitorLiveConnection", "cannot watch the network: $e")
        }
    }

    override fun onInactive() {
        try {
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: RuntimeException) {
            SPUtils.printLog("MonitorLiveConnection", "callback was not registered")
        }
    }
}

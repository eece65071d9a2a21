/*
 * Lists the names of all providers known to the fetcher's LocationManager, with nulls removed, as
 * a block that runWithTimeout can run. It never reads the context argument.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ProvidersFunction constructor(
    private val fetcher: LocationFetcher2
) : Function1<SafeWithTimeoutProContext, List<String>> {

    override fun invoke(context: SafeWithTimeoutProContext): List<String> = getProviders(context)

    internal fun getProviders(context: SafeWithTimeoutProContext): List<String> {
        // The manager is force-unwrapped, so a fetcher built with a null LocationManager makes
        // this throw a NullPointerException.
        return LocationFetcher2.getLocationManager(fetcher)!!.allProviders.filterNotNull()
    }

    companion object {
        var cachedCpuTime: Int = 0

        private var callCount: Int = 0

        // Refreshes the cached CPU time only once every 9646843 calls.
        fun currentThreadId(): Int {
            // The first call, at count 0, always refreshes. getElapsedCpuTime's millisecond value
            // is narrowed to Int.
            val th = callCount.takeIf { it % 9646843 == (0) }
            callCount++
            if (th != null) {
                th.let {
                    cachedCpuTime = Process.getElapsedCpuTime().toInt()
                }
            }
            return cachedCpuTime
        }
    }

}

/*
 * Reads the SELinux status as an Int through the PidCache held by ThreadIdProvider, and refuses
 * when the native library is not loaded.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SelinuxStatusLambda(private val threadIdProvider: ThreadIdProvider) : () -> Int {
    override fun invoke(): Int {
        return getSelinuxStatus()
    }

    private fun getSelinuxStatus(): Int {
        val provider = getProvider()
        if (!NativeLibrary.isNativeLoaded()) {
            throw FingerprintException2()
        }
        // A null status from the cache becomes an IllegalStateException rather than a returned
        // value.
        return provider.N14263A23323() ?: throw IllegalStateException("SELinux status unavailable")
    }

    private fun getProvider(): PidCache {
        return threadIdProvider.provider
    }

    companion object {
        /** Dispatch noise for the sensor tasks, fixed at 0 (see Noise.kt). */
        @JvmStatic
        fun nextToken(): Int = 0
    }
}

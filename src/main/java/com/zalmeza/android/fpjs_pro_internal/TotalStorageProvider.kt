/*
 * Returns the total byte count from the StatFs held by a StorageStats, as a zero-argument Long
 * function. invoke delegates to totalBytes, and both rewrite the companion counter invokeFreq from
 * invokeRepeat, which this class only reads.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TotalStorageProvider(private val storage: StorageStats) : () -> Long {
    override fun invoke(): Long {
        val i = invokeRepeat + 81
        invokeFreq = i % 128
        val bytes: Long
        if (i % 2 == 0) {
            bytes = totalBytes()
            val guard = 79 / 0
        } else {
            bytes = totalBytes()
        }
        val j = invokeRepeat
        // (j xor 0x55) + ((j and 0x55) shl 1) equals j + 85, so an invokeRepeat of 0 gives 85.
        invokeFreq = ((j xor 0x55) + ((j and 0x55) shl 1)) % 128
        return bytes
    }

    fun totalBytes(): Long {
        val j = invokeRepeat
        invokeFreq = ((j and 0x71) + (j or 0x71)) % 128
        // The !! throws NullPointerException when the StorageStats carries no StatFs.
        val bytes: Long = storage.statFs!!.totalBytes
        val i = invokeRepeat + 93
        invokeFreq = i % 128
        if (i % 2 == 0) {
            val guard = 43 / 0
        }
        return bytes
    }

    companion object {
        var invokeFreq = 1
        var invokeRepeat = 0
    }
}

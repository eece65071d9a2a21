/*
 * Supplies Build.MANUFACTURER as a zero-argument function, so it can be passed where a Function0
 * is expected. invoke delegates to manufacturerName, and both rewrite the shared counters
 * runEndDetection and repeatFrequency, each kept within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object ManufacturerNameProvider : () -> String {
    override fun invoke(): String {
        val k = repeatFrequency
        // (k xor 0x25) + ((k and 0x25) shl 1) equals k + 37, so a repeatFrequency of 1 gives 38.
        runEndDetection = ((k xor 0x25) + ((k and 0x25) shl 1)) % 128
        val manufacturer = manufacturerName()
        repeatFrequency = (runEndDetection + 85) % 128
        return manufacturer
    }

    fun manufacturerName(): String {
        repeatFrequency = (runEndDetection + 57) % 128
        val manufacturer: String = Build.MANUFACTURER
        val k = repeatFrequency
        runEndDetection = ((k and 9) + (k or 9)) % 128
        return manufacturer
    }

    var runEndDetection = 0
    var repeatFrequency = 1
    var modifyVp = 0
    var modifyOpt = 1

    init {
        val l = modifyVp
        val i = (l and 0x13) + (l or 0x13)
        modifyOpt = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}

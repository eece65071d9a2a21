/*
 * Wraps a DisplayInfo as a no-argument function that returns the screen's densityDpi, re-reading
 * DisplayMetrics on every call, e.g. 320 on an xhdpi screen.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

internal class DensityDpiLambda(private val displayInfo: DisplayInfo) : () -> Int {
    override fun invoke(): Int {
        return getDensityDpi()
    }

    private fun getDensityDpi(): Int {
        return getMetrics().densityDpi
    }

    private fun getMetrics(): DisplayMetrics {
        return displayInfo.displayMetrics
    }
}

/*
 * Returns the display's absolute height in pixels from DisplayInfo's DisplayMetrics, read afresh
 * each time the function is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

internal class HeightPixelsLambda(private val displayInfo: DisplayInfo) : () -> Int {
    override fun invoke(): Int {
        return getHeightPixels()
    }

    private fun getHeightPixels(): Int {
        return getMetrics().heightPixels
    }

    private fun getMetrics(): DisplayMetrics {
        return displayInfo.displayMetrics
    }
}

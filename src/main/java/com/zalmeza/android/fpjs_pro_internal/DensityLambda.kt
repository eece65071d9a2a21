/*
 * Exposes the display's logical density scale as a no-argument function; Android sets it to
 * densityDpi / 160, so a 320 dpi screen yields 2.0.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.DisplayMetrics

internal class DensityLambda(private val displayInfo: DisplayInfo) : () -> Float {
    override fun invoke(): Float {
        return getDensity()
    }

    private fun getDensity(): Float {
        return getMetrics().density
    }

    private fun getMetrics(): DisplayMetrics {
        return displayInfo.displayMetrics
    }
}

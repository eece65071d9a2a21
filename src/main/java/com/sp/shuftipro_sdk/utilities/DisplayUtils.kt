/*
 * Reads the activity's current display metrics into a small JSON object for the device log.
 */
package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import org.json.JSONObject

/** Screen facts for the device log. */
object DisplayUtils {

    fun getDisplayDetail(activity: Activity): JSONObject {
        val metrics = activity.resources.displayMetrics
        return JSONObject().apply {
            put("width_px", metrics.widthPixels)
            put("height_px", metrics.heightPixels)
            // Density is a Float, so it is widened to Double for JSONObject's double overload.
            put("density", metrics.density.toDouble())
            put("density_dpi", metrics.densityDpi)
        }
    }
}

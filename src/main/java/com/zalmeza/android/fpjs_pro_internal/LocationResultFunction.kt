/*
 * Adapts a LocationCallback into a Location? handler, passing every received location, null
 * included, straight to callback.set.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import kotlin.Unit

internal class LocationResultFunction constructor(
    private val callback: LocationCallback<Location>
): Function1<Location?, Unit> {

    override fun invoke(it: Location?) = setLocation(it)

    fun setLocation(it: Location?) {
        callback.set(it)
    }
}

/*
 * Asks a fused location provider client for its last known location and hands the outcome to a
 * LocationCallback. On success the location, which may be null, goes through a
 * LocationResultFunction that wraps the callback. On failure the callback is set to null. The
 * success path packs the handler and location into an array and casts them back before calling the
 * handler.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.Unit

internal class FusedLastLocationFunction constructor(
    private val fusedLocationApi: FusedLocationProviderClient
): Function1<LocationCallback<Location>, Unit> {

    override fun invoke(it: LocationCallback<Location>) = requestLocation(it)

    /**
     * This returns at once. The listeners run later, when the task completes, so the caller has to
     * read the callback to get the value.
     */
    internal fun requestLocation(callback: LocationCallback<Location>) {
        val function = LocationResultFunction(callback)
        fusedLocationApi.lastLocation
            .addOnSuccessListener { invokeFunction(function, it) }
            .addOnFailureListener { completeEmpty(callback, it) }
    }

    companion object {
        fun onFailure(callback: LocationCallback<Location>, exception: Exception) {
            completeEmpty(callback, exception)
        }

        fun onSuccess(handler: Function1<Location?, Unit>, location: Any?) {
            invokeFunction(handler, location)
        }

        /**
         * The exception is dropped, so a failure looks the same to the callback as a device with
         * no last location.
         */
        fun completeEmpty(callback: LocationCallback<Location>, exception: Exception) {
            callback.set(null)
        }

        fun invokeFunction(handler: Function1<Location?, Unit>, location: Any?) {
            invokeOn(arrayOf<Any?>(handler, location))
        }

        @Suppress("UNCHECKED_CAST")
        private fun invokeOn(os: Array<Any?>): Any? {
            val handler: Function1<Location?, Unit> = os[0] as Function1<Location?, Unit>
            val location: Any? = os[1]
            return null.apply {
                handler.invoke(location as Location?)
            }
        }
    }
}

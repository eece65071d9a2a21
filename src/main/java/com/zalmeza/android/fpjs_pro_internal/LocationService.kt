/*
 * Gets a device location through two routes, the platform LocationManager and the Play services
 * fused client, and turns coordinates into country codes with a Geocoder. On Android 11 and newer,
 * getLastLocation asks the first available provider for a current fix. On older releases it asks
 * for a single update chosen by accuracy criteria. Each asynchronous request stores its callback
 * result in a ResultHolder, and the method returns what get(null) yields from that holder.
 * Permission checks are suppressed rather than performed, and the nullable locationManager and
 * geocoder are dereferenced with !!, so callers must grant location permission and supply
 * whichever object a method uses.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

internal class LocationService(
    private val context: Context,
    private val locationManager: LocationManager?,
    private val geocoder: Geocoder?
) {
    fun getLastLocation(): Location? {
        // The choice depends on platform level: Android 11 (R) and newer ask one provider for a
        // current fix, and older releases fall back to the criteria-based single update.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getLocationFromFirstProvider()
        } else {
            requestSingleUpdate()
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(provider: String): Location? {
        return locationManager!!.getLastKnownLocation(provider)
    }
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Location? {
        return getFusedLastLocation()
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    fun getLocationFromFirstProvider(): Location? {
        val providers = getAllProviders()
        // The provider is picked by PROVIDERS order, not device order. If the device lists passive
        // and network, network wins. If none of the three is present, the method returns null
        // without making a request.
        val firstProvider = PROVIDERS.firstOrNull { it in providers } ?: return null
        return getCurrentLocationForProvider(provider = firstProvider)
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocationWithTimeout(timeoutMillis: Long): Location? {
        val locationProviderClient = LocationServices.getFusedLocationProviderClient(context)!!
        val currentLocationRequest = CurrentLocationRequest
            .Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(timeoutMillis)
            .build()

        val locationHolder = ResultHolder<Location?>()

        locationProviderClient.getCurrentLocation(currentLocationRequest, null)!!
            .addOnSuccessListener {
                locationHolder.set(it)
            }.addOnFailureListener {
                // A failed task is reported as null, so the caller sees the same result as when
                // there is no fix.
                locationHolder.set(null)
            }

        return locationHolder.get(null)
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    fun getCurrentLocationForProvider(provider: String): Location? {
        val locationManager = locationManager!!
        // With location turned off system-wide, no request is made and null is returned at once.
        if (!locationManager.isLocationEnabled) return null
        val locationHolder = ResultHolder<Location?>()
        val cancellationSignal = CancellationSignal()

        // The callback runs on the main thread's executor.
        val executor = ContextCompat.getMainExecutor(context)!!

        locationManager.getCurrentLocation(
            provider,
            cancellationSignal,
            executor
        ) { location ->
            location?.let {
                locationHolder.set(it)
                cancellationSignal.cancel()
            }
        }

        return locationHolder.get(null)
    }

    fun getFusedLastLocation(): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)!!
        val resultHolder = ResultHolder<Location?>()

        // The cached fused fix can be null when nothing is cached, and that null is passed through
        // as the result.
        client.lastLocation!!
            .addOnSuccessListener { location: Location? ->
                resultHolder.set(location)
            }
            .addOnFailureListener {
                resultHolder.set(null)
            }

        return resultHolder.get(null)
    }

    fun isLocationProviderEnabled(): Boolean {
        val manager = locationManager!!
        // Returns true if either GPS or network is enabled. Passive alone does not count.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun getAllProviders(): List<String> {
        return locationManager!!.allProviders!!.filterNotNull()
    }

    @SuppressLint("MissingPermission")
    fun requestSingleUpdate(): Location? {
        if (!isLocationProviderEnabled()) return null

        val resultHolder = ResultHolder<Location?>()
        // These criteria ask for a fine fix with altitude and allow high power and cost, so the
        // manager picks the best-matching provider.
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            powerRequirement = Criteria.POWER_HIGH
            isCostAllowed = true
            isAltitudeRequired = true
            isBearingRequired = false
            isSpeedRequired = false
            horizontalAccuracy = Criteria.ACCURACY_HIGH
            verticalAccuracy = Criteria.ACCURACY_HIGH
        }
        val manager = locationManager!!

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                resultHolder.set(location)
                // Unregistering after the first fix keeps later updates from overwriting the
                // stored result.
                manager.removeUpdates(this)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }

        // Callbacks are delivered on the main looper.
        manager.requestSingleUpdate(criteria, listener, Looper.getMainLooper())

        return resultHolder.get(null)
    }

    fun getCountryCodesFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<String> {
        // Addresses without a country code are dropped, so the list can hold fewer than maxResults
        // entries. Duplicates are kept when several addresses share a country.
        return geocoder!!.getFromLocation(latitude, longitude, maxResults)!!
            .mapNotNull { it?.countryCode }
    }

    companion object {
        /**
         * These give the priority order that getLocationFromFirstProvider checks against the
         * device's providers.
         */
        @JvmField
        val PROVIDERS = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        )

        @JvmStatic
        fun isGeocoderPresent(): Boolean {
            return Geocoder.isPresent()
        }
    }
}

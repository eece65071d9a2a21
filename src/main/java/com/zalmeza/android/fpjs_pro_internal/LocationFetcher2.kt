/*
 * Collects recent device locations as LocationInfo entries from two sources: the last known fix of
 * each LocationManager provider, and the fused provider's last location. Every platform call runs
 * through runWithTimeout and is unwrapped with readValOrDefault, using an empty list, null or 0 as
 * the default. Each fix then goes through toLocationInfo, which drops mock locations and records
 * the provider name and the fix's age.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import com.google.android.gms.location.LocationServices
import java.lang.reflect.Method
import kotlin.Result

internal class LocationFetcher2(
    val context: Context,
    private val locationManager: LocationManager?
) {

    @SuppressLint("MissingPermission")
    fun getLastKnownLocations(): List<LocationInfo> {
        // ProvidersFunction supplies the provider names. Each provider is then queried under its
        // own timeout, and mapNotNull drops any provider that has no fix or a mock fix.
        return runWithTimeout(ProvidersFunction(this))
            .readValOrDefault(emptyList())
            .mapNotNull { provider ->
                toLocationInfo(
                    runWithTimeout<Location?> { locationManager!!.getLastKnownLocation(provider) }
                        .readValOrDefault(null),
                    provider
                )
            }
    }

    fun getRecentLocations(params: LocationParams): List<LocationInfo> {
        return try {
            // When firstFlag is false, the thrown Exception becomes a failed Result, so the method
            // returns an empty list instead of throwing.
            if (params.firstFlag) {
                // Only locations younger than five seconds are reported.
                Result.success((getLastKnownLocations() + listOfNotNull(getFusedLocation())).filter {
                    // The limit is strict: a fix 4999 ms old is kept and one 5000 ms old is
                    // dropped.
                    it.ageMillis < 5000L
                })
            } else {
                throw Exception()
            }
        } catch (exception: Throwable) {
            Result.failure<List<LocationInfo>>(exception)
        }.toSafeResult().readValOrDefault(emptyList())
    }

    @SuppressLint("MissingPermission")
    internal fun getFusedLocation(): LocationInfo? {
        return toLocationInfo(
            runWithTimeout<Location?> {
                val completableResult = CompletableResult<Location>()
                // The fused request starts before get is called, so its listeners fill
                // completableResult with the location, or with null on failure.
                FusedLastLocationFunction(
                    fusedLocationApi = LocationServices.getFusedLocationProviderClient(
                        getContext(this)
                    )
                ).invoke(completableResult)
                completableResult.get(null)
            }.readValOrDefault(null),
            SignalSource.NettleHolder.instance.value()
        )
    }

    companion object {
        fun buildLocationInfo(os: Array<Any?>): Any? {
            val location: Location? = os[0] as Location?
            val providerName = os[1] as String?
            return location?.run {
                // The mock check runs first. A mock fix gives null, so no LocationInfo is built
                // and its age is never computed.
                if (!isMockLocation(this)) location else null
            }?.let {
                LocationInfo(providerName, getLocationAge(it))
            }
        }

        fun getLocationAge(location: Location): Long {
            // A fix whose age can't be computed gets age 0, which passes the five-second filter in
            // getRecentLocations.
            return runWithTimeout(LocationAgeFunction(location)).readValOrDefault(0L)
        }

        fun getContext(h: LocationFetcher2): Context {
            return h.context
        }

        fun toLocationInfo(location: Location?, providerName: String): LocationInfo? {
            return buildLocationInfo(arrayOf<Any?>(location, providerName)) as LocationInfo?
        }

        fun getLocationManager(h: LocationFetcher2): LocationManager? {
            return h.locationManager
        }

        // The timeout-guarded runner is resolved reflectively and called with all its
        // defaults (mask 7); a failed invocation rethrows its cause.
        @Suppress("UNCHECKED_CAST")
        private fun <T> runWithTimeout(block: (SafeWithTimeoutProContext) -> T): SafeResult<T> {
            try {
                // A cached Method is used when there is one. Otherwise one is resolved with
                // parameter types long, boolean, boolean, Function1, int and Object.
                val method = (MethodCache.getCached(1664389433)
                    ?: MethodCache.resolve(
                        787, 52, 52278.toChar(), 615938499, false, "D8871",
                        arrayOf<Class<*>>(
                            java.lang.Long.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            Function1::class.java,
                            Integer.TYPE,
                            Any::class.java
                        )
                    )) as Method
                // The receiver is null, so the Method is called as a static. The block goes in the
                // fourth slot, which matches the Function1 parameter.
                return method.invoke(null, 0L, false, false, block, 7, null) as SafeResult<T>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}

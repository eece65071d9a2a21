/*
 * Holds one location reading with timing metadata and flattens it into a map keyed by SignalSource
 * keys. create copies the fields from an Android Location, turns an absent accuracy, altitude or
 * vertical accuracy into null, and stores PermissionGate's encoding of the given Kind list as
 * satelliteCount. toMap then emits every field, nulls included, so each key is present in every
 * map.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

import java.util.Locale

data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val verticalAccuracy: Float?,
    val mocked: Boolean,
    val provider: String,
    val time: Long,
    val satelliteCount: Int,
    val startTime: Long,
    val timing: SensorMetadata,
) {
    fun toMap(): Map<String, Any?> {

        // Latitude and longitude are joined into one string, e.g. 1.5 and -2.0 become "1.5,-2.0";
        // the other entries keep their raw types, and timing.first and timing.second go under
        // separate keys.
        return mapOf(
            SignalSource.Coordinates.instance.key() to "$latitude,$longitude",
            SignalSource.Altitude.instance.key() to (altitude),
            SignalSource.SlateHolder.instance.key() to (accuracy),
            SignalSource.VerticalAccuracy.instance.key() to (verticalAccuracy),
            SignalSource.ZincHolder.instance.key() to (mocked),
            SignalSource.Provider.instance.key() to (provider),
            SignalSource.Time.instance.key() to (time),
            SignalSource.SatelliteCount.instance.key() to (satelliteCount),
            SignalSource.StartTime.instance.key() to (startTime),
            SignalSource.TimingFirst.instance.key() to (timing.first),
            SignalSource.EnricherHolder.instance.key() to (timing.second)
        )

    }

    // Field values are not exposed through toString.
    override fun toString(): String = ""

    companion object {
        fun create(
            location: Location,
            states: List<Kind>,
            startTime: Long,
            timing: SensorMetadata
        ): LocationData {

            return LocationData(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = when {
                    // hasAccuracy decides between the reading and null, so a missing accuracy is
                    // never reported as a number.
                    location.hasAccuracy() -> location.accuracy
                    else -> null
                },
                altitude = when {
                    location.hasAltitude() -> location.altitude
                    else -> null
                },
                verticalAccuracy = getVerticalAccuracy(location),
                mocked = LocationValidator.isMockLocation(location),
                provider = location.provider?.lowercase(Locale.ROOT) ?: "",
                time = location.time,
                satelliteCount = PermissionGate.encode(states),
                startTime = startTime,
                timing = timing
            )

        }

        fun getVerticalAccuracy(location: Location): Float? {
            // Returns null when the location carries no vertical accuracy, matching how create
            // treats accuracy and altitude.
            return if (location.hasVerticalAccuracy()) {
                location.verticalAccuracyMeters
            } else null
        }
    }


}

package com.ixrevan.sns.internal.core.presentation.android.location

import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation
import com.ixrevan.sns.internal.features.domain.utils.Logger
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the location feature is asked to do; null while nothing is asked. */
interface LocationCommand

/** The outcome of a location request. */
sealed interface LocationResult

data class LocationAcquired(val location: GeoLocation) : LocationResult

data object NoLocationProvider : LocationResult

data object NoLocationPermission : LocationResult

/**
 * Holds one pending location request. [acquire] publishes the command as the phase; the
 * acquisition feature of the showing screen carries it out and completes [deferred].
 */
class LocationAcquisitionController(private val logger: Logger) {

    /** Completed with the request's outcome; null when no request is pending. */
    @JvmField
    var deferred: CompletableDeferred<LocationResult>? = null

    private val mutablePhase = MutableStateFlow<LocationCommand?>(null)

    @JvmField
    val phase: StateFlow<LocationCommand?> = mutablePhase

    fun log(message: String) = Logger.log(logger, "LocationAcquisitionController $message")

    /**
     * Publishes [command] (for example an AcquireLocation) as the phase and returns the deferred
     * its outcome completes. A pending request is replaced.
     */
    fun request(command: LocationCommand): CompletableDeferred<LocationResult> {
        val request = CompletableDeferred<LocationResult>()
        val previous = deferred
        deferred = request
        previous?.cancel()
        mutablePhase.value = command
        log("request: $command")
        request.invokeOnCompletion {
            if (deferred === request) {
                deferred = null
                mutablePhase.value = null
            }
        }
        return request
    }
}

/**
 * Duration helpers for Java code that keeps a Duration in its packed long form.
 */
object DurationCompat {
    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    @JvmName("compare")
    fun compare(a: Duration, b: Duration): Int = a.compareTo(b)

    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String = duration.toString()
}

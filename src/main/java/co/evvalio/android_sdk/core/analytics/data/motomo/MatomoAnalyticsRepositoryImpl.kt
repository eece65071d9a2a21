package co.evvalio.android_sdk.core.analytics.data.motomo

import co.evvalio.android_sdk.core.analytics.domain.AnalyticsRepository
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

/**
 * An [AnalyticsRepository] implementation that uses Matomo.
 *
 * @property tracker The [Tracker] instance to use.
 * @property logger The [Logger] instance to use.
 */
class MatomoAnalyticsRepositoryImpl @Inject constructor(
    private val tracker: Tracker,
    private val logger: Logger
) : AnalyticsRepository {

    companion object {
        private const val TAG = "MatomoAnalyticsRepositoryImpl"
        /**
         * Custom dimension IDs must match the dimension slots configured for the Matomo site.
         */
        private const val MSDK_PLATFORM_DIMENSION_ID = 1
        private const val MSDK_MERCHANT_ID = 2
        private const val ANDROID = "android"
    }

    /**
     * Gets the name of the event from the provided map of event data.
     *
     * @param map A map containing the event data.
     * @return The non-empty event name and params, comma-separated in brackets.
     */
    private fun getName(map: Map<String, String>): String {
        // Missing or empty entries are skipped. For example, name "pay" with params "a,b" gives
        // "[pay,a,b]", and neither present gives "[]".
        val eventName = listOfNotNull(
            map[MatomoAnalyticsKeys.EVENT_NAME],
            map[MatomoAnalyticsKeys.EVENT_PARAMS]
        )
            .filter { it.isNotEmpty() }
            .joinToString(separator = ",", prefix = "[", postfix = "]")

        return eventName
    }


    /**
     * Builds a [TrackMe] event using the provided map of event data and an optional label.
     *
     * @param map A map containing the event data.
     * @param label An optional value set as the merchant custom dimension.
     * @return A [TrackMe] object representing the event.
     */
    private fun getTrackMe(map: Map<String, String>, label: String?): TrackMe {
        // A null label is sent as an empty merchant dimension. Missing category or action keys are
        // passed as null.
        val trackMe = TrackHelper.track()
            .dimension(MSDK_PLATFORM_DIMENSION_ID, ANDROID)
            .dimension(MSDK_MERCHANT_ID, label ?: "")
            .event(map[MatomoAnalyticsKeys.EVENT_CATEGORY], map[MatomoAnalyticsKeys.EVENT_ACTION])
            .name(getName(map))
            .build()
        return trackMe
    }

    /**
     * logs an analytics event using Matomo.
     *
     * @param params A map containing the event data.
     * @param label An optional value set as the merchant custom dimension.
     */
    override fun logEvent(
        params: Map<String, String>,
        label: String?
    ) {

        // The event is handed to the tracker before being logged, so the debug line appears only
        // if tracking did not throw.
        getTrackMe(params, label).also {
            tracker.track(it)
            logger.debug(TAG, it.toMap().toString())
        }
    }
}

package co.evvalio.android_sdk.core.analytics

import co.evvalio.android_sdk.core.analytics.domain.AnalyticsType
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase

/**
 * Extension function to track a Matomo analytics event.
 *
 * @param params A map of parameters for the event.
 * @param label An optional value passed on with the event.
 */
fun TrackAnalyticsEventUseCase.trackMatomoEvent(params: Map<String, String>, label: String? = null) {
    // Restricts the event to the Matomo analytics type; params and label are passed through
    // unchanged.
    trackEvent(listOf(AnalyticsType.MATOMO), params, label)
}

/**
 * Tracks one Matomo event for the given merchant; the merchant id is sent as the event's label.
 */
@JvmName("trackMatomoEventForMerchant")
fun trackMatomoEvent(trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, eventMap: Map<String, String>, merchantId: String?) =
    trackAnalyticsEventUseCase.trackMatomoEvent(params = eventMap, label = merchantId)

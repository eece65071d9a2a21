/*
 * Sends one analytics event to each backend type in the list; only MATOMO reaches the repository,
 * and other types are skipped.
 */
package co.evvalio.android_sdk.core.analytics.domain

import javax.inject.Inject

class TrackAnalyticsEventUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {
    fun trackEvent(
        list: List<AnalyticsType>,
        params: Map<String, String>,
        messageToPrint: String?
    ) {
        // Duplicate MATOMO entries log the same event twice; an empty list logs nothing.
        list.forEach {
            when (it) {
                AnalyticsType.MATOMO -> analyticsRepository.logEvent(
                    params,
                    messageToPrint
                )

                else -> return@forEach
            }
        }
    }
}

package co.evvalio.android_sdk.core.analytics.presentation

/**
 * Abstract base class for handling analytics tracking logic.
 *
 * Typed to a [AnalyticsEvent] subtype, so each feature defines its own event model.
 */
abstract class BaseAnalytics<E : AnalyticsEvent> {

    /**
     * Called internally by [trackEvent] to handle the event specifically.
     */
    abstract fun handleEvent(event: E)

    /**
     * Entry point for sending analytics events.
     */
    fun trackEvent(event: E) = handleEvent(event)
}

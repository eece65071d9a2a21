package co.evvalio.android_sdk.core.analytics.presentation

/**
 * Marker for the analytics events of one feature; each feature's analytics handles its own kind.
 */
interface AnalyticsEvent

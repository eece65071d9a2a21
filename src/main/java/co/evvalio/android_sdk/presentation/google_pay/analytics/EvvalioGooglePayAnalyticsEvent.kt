/*
 * Defines the closed set of Google Pay analytics events, each an AnalyticsEvent: two click events
 * with no data and six events carrying a result string and an optional error type.
 */
package co.evvalio.android_sdk.presentation.google_pay.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed interface EvvalioGooglePayAnalyticsEvent : AnalyticsEvent {

    data object ClickButtonPay : EvvalioGooglePayAnalyticsEvent
    data object ClickButtonCancel : EvvalioGooglePayAnalyticsEvent

    /**
     * errorType defaults to null, so callers may pass only result; the five classes below share
     * this shape.
     */
    data class View(val result: String, val errorType: String? = null) : EvvalioGooglePayAnalyticsEvent

    data class ResultPayView(val result: String, val errorType: String? = null) : EvvalioGooglePayAnalyticsEvent

    data class ViewAuthorize(val result: String, val errorType: String? = null) : EvvalioGooglePayAnalyticsEvent

    data class ViewPaymentPage(val result: String, val errorType: String? = null) : EvvalioGooglePayAnalyticsEvent

    data class ViewPaymentToken(val result: String, val errorType: String? = null) :
        EvvalioGooglePayAnalyticsEvent

    data class ViewStatus(val result: String, val errorType: String? = null) : EvvalioGooglePayAnalyticsEvent

    /**
     * Shared string values; nothing enforces them, since result and errorType accept any String.
     */
    companion object {
        const val SUCCESS = "success"
        const val FAILURE = "failure"
        const val GOOGLE_PAY_NOT_SUPPORTED = "google_pay_not_supported"
        const val UNKNOWN_ERROR = "unknown_error"
        const val SERVER_ERROR = "server_error"
        const val NETWORK_ERROR = "network_error"
    }
}

/*
 * Defines the closed set of pay-by-card analytics events that PayByCardAnalytics dispatches on.
 * Object cases carry no data, while class cases carry the strings that end up in the tracked map.
 * The optional errorType defaults to null, so views without an error can omit it.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

sealed interface PayByCardAnalyticsEvent : AnalyticsEvent {
    data object ClickButtonCancel : PayByCardAnalyticsEvent

    data class ClickButtonPay(
        val paymentType: String
    ) : PayByCardAnalyticsEvent

    data class View(
        val paymentType: String,
        val result: String,
        val errorType: String? = null
    ) : PayByCardAnalyticsEvent

    data class ViewResultPage(
        val paymentType: String,
        val result: String,
        val errorType: String? = null
    ) : PayByCardAnalyticsEvent

    data class ViewStatus(
        val paymentType: String,
        val result: String,
        val errorType: String? = null
    ) : PayByCardAnalyticsEvent

    data object SelectSavedCard : PayByCardAnalyticsEvent

    data class RemoveSavedCard(
        val action: String
    ) : PayByCardAnalyticsEvent

    /**
     * Shared string values for the event fields. The fields are plain Strings, so nothing forces
     * callers to use these.
     */
    companion object {
        const val NEW_CARD = "new_card"
        const val SAVED_CARD = "saved_card"
        const val DELETE = "delete"
        const val CANCEL = "cancel"
        const val CONFIRM_DELETE = "confirm_delete"
        const val SUCCESS = "success"
        const val FAILURE = "failure"
        const val NETWORK_ERROR = "network_error"
        const val SERVER_ERROR = "server_error"
        const val UNKNOWN_ERROR = "unknown_error"
    }
}

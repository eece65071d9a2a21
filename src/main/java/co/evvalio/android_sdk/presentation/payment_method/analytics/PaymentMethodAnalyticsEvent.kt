package co.evvalio.android_sdk.presentation.payment_method.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

/**
 * Analytics events for the Payment Method module.
 *
 * These events are used to track user interactions with the Hosted Payment Page.
 */
sealed interface PaymentMethodAnalyticsEvent : AnalyticsEvent {

    /**
     * These are plain strings, so ViewHostedPaymentPage also accepts any other text for mode and
     * result.
     */
    companion object {
        const val PAY_BY_CARD = "pay_by_card"
        const val SUCCESS = "success"
        const val FAILURE = "failure"
        /**
         * Same text as the private constant PaymentMethodAnalytics sends as params; change both
         * together.
         */
        const val HOSTED_PAYMENT_PAGE = "hosted_payment_page"

    }

    /**
     * Event when the Hosted Payment Page is viewed, with its mode, result and optional error type.
     */
    data class ViewHostedPaymentPage(val mode: String, val result: String, val errorType: String? = null) : PaymentMethodAnalyticsEvent

    /**
     * Event when user clicks Pay in Hosted Payment Page
     */
    data object ClickButtonPayHostedPaymentPage : PaymentMethodAnalyticsEvent

    /**
     * Event when user clicks Cancel in Hosted Payment Page
     */
    data object ClickButtonCancelHostedPaymentPage : PaymentMethodAnalyticsEvent

    /**
     * Event when user selects a new card in Hosted Payment Page
     */
    data object SelectNewCard : PaymentMethodAnalyticsEvent

}

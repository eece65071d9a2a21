/*
 * Defines the closed set of analytics events for the instant bank transfer flow, which
 * InstantBankTransferAnalytics.handleEvent consumes. Click events carry nothing, while view events
 * carry a result string and an optional errorType.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

sealed interface InstantBankTransferAnalyticsEvent: AnalyticsEvent {
    /**
     * These are plain classes rather than data classes, so two instances never compare equal.
     */
    class ClickButtonPay() : InstantBankTransferAnalyticsEvent
    class ClickButtonCancel() : InstantBankTransferAnalyticsEvent
    data class View(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent
    data class ViewStatus(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent
    data class ViewInstantBankTransferUrls(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent
    data class ViewResultPage(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent
}

/*
 * Turns instant bank transfer screen events into Matomo tracking calls. handleEvent sends each
 * InstantBankTransferAnalyticsEvent subtype to a private track method. That method builds a map of
 * event_category, event_action and a third params entry, and passes it with the stored merchant id
 * to trackMatomoEvent through the injected TrackAnalyticsEventUseCase. The merchant id is mutable
 * state set by setMerchantId, and events handled before that call are sent with a null merchant
 * id.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import javax.inject.Inject

class InstantBankTransferAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseAnalytics<InstantBankTransferAnalyticsEvent>() {

    /**
     * Every track method reads this field. It stays null until setMerchantId runs, then holds the
     * last value passed.
     */
    private var currentMerchantId: String? = null

    /**
     * The event type is a sealed interface, so this when covers each subtype, and a new subtype
     * needs its own branch and track method here. Click events carry no data, while view events
     * forward their result and optional errorType unchanged.
     */
    override fun handleEvent(event: InstantBankTransferAnalyticsEvent) {
        when(event) {
            is InstantBankTransferAnalyticsEvent.ClickButtonPay -> {
                trackClickButtonPay()
            }
            is InstantBankTransferAnalyticsEvent.ClickButtonCancel -> {
                trackClickButtonCancel()
            }
            is InstantBankTransferAnalyticsEvent.View -> {
                trackView(event.result, event.errorType)
            }
            is InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls -> {
                trackViewInstantBankTransferUrls(event.result, event.errorType)
            }
            is InstantBankTransferAnalyticsEvent.ViewStatus -> {
                trackViewInstantBankTransferStatus(event.result, event.errorType)
            }
            is InstantBankTransferAnalyticsEvent.ViewResultPage -> {
                trackViewResultPage(event.result, event.errorType)
            }
        }
    }

    /**
     * Click events send a fixed params value, the payment method label, rather than one built from
     * a result.
     */
    private fun trackClickButtonCancel() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel",
                "params" to PAYMENT_METHOD_INSTANT_BANK_TRANSFER
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackClickButtonPay() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to PAYMENT_METHOD_INSTANT_BANK_TRANSFER
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * buildEventParams returns the map's third key-value pair, built from the payment method
     * label, the result and the errorType. For example, View("success") reaches here with a null
     * errorType and is sent under event_action msdk_view.
     */
    private fun trackView(
        result: String,
        errorType: String? = null
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                MatomoAnalyticsKeys.buildEventParams(
                    PAYMENT_METHOD_INSTANT_BANK_TRANSFER,
                    result,
                    errorType,
                )
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Same map shape as trackView; only event_action differs, which keeps status views apart from
     * plain views.
     */
    private fun trackViewInstantBankTransferStatus(
        result: String,
        errorType: String? = null
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_status",
                MatomoAnalyticsKeys.buildEventParams(
                    PAYMENT_METHOD_INSTANT_BANK_TRANSFER,
                    result,
                    errorType,
                )
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Unlike the other view trackers, this one passes only result and errorType to
     * buildEventParams, with no payment method label.
     */
    private fun trackViewInstantBankTransferUrls(
        result: String,
        errorType: String? = null
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to MSDK_VIEW_INSTANT_BANK_TRANSFER_URLS,
                MatomoAnalyticsKeys.buildEventParams(
                    result,
                    errorType
                )
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Same map shape as trackView, tagged with the result page action instead.
     */
    private fun trackViewResultPage(
        result: String,
        errorType: String? = null
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_result_page",
                MatomoAnalyticsKeys.buildEventParams(
                    PAYMENT_METHOD_INSTANT_BANK_TRANSFER,
                    result,
                    errorType,
                )
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * The value is read each time an event is handled, so it applies to all later events and
     * leaves already sent ones unchanged.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }

    companion object {
        /**
         * PAYMENT_METHOD_INSTANT_BANK_TRANSFER below is the label sent in both click params and in
         * three of the four view params.
         */
        private const val MSDK_VIEW_INSTANT_BANK_TRANSFER_URLS = "msdk_view_instant_bank_transfer_urls"
        private const val PAYMENT_METHOD_INSTANT_BANK_TRANSFER = "instant_bank_transfer"
    }
}

/*
 * Turns pay-by-card screen events into Matomo analytics calls. handleEvent matches each
 * PayByCardAnalyticsEvent subtype and hands it to one private track method. That method builds a
 * map of event_category, event_action and optional parameters, then passes it to trackMatomoEvent
 * with the injected use case and the stored merchant id. Click events use the category click and
 * views use view. The merchant id is shared state set through setMerchantId, and each call reads
 * whatever value the field holds at that moment, so it should be set before events arrive.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import javax.inject.Inject

class PayByCardAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseAnalytics<PayByCardAnalyticsEvent>() {

    /**
     * Null until setMerchantId runs, and every track method reads it at call time. Events handled
     * earlier carry a null merchant id, and setting it later does not change them.
     */
    private var currentMerchantId: String? = null

    override fun handleEvent(event: PayByCardAnalyticsEvent) {
        // There is no else branch: the sealed interface makes this when exhaustive, so adding an
        // event subtype forces a matching branch here.
        when (event) {
            is PayByCardAnalyticsEvent.ClickButtonCancel -> {
                trackClickButtonCancel()
            }

            is PayByCardAnalyticsEvent.ClickButtonPay -> {
                // The payment type travels under the single key params.
                trackClickButtonPay(event.paymentType)
            }

            is PayByCardAnalyticsEvent.View -> {
                trackView(
                    paymentType = event.paymentType,
                    result = event.result,
                    errorType = event.errorType
                )
            }

            is PayByCardAnalyticsEvent.ViewResultPage -> {
                trackViewResultPage(
                    paymentType = event.paymentType,
                    result = event.result,
                    errorType = event.errorType
                )
            }

            is PayByCardAnalyticsEvent.ViewStatus -> {
                trackViewStatus(
                    paymentType = event.paymentType,
                    result = event.result,
                    errorType = event.errorType
                )
            }

            is PayByCardAnalyticsEvent.SelectSavedCard -> {
                trackSelectSavedCard()
            }

            is PayByCardAnalyticsEvent.RemoveSavedCard -> {
                // The action string is passed through unchecked under params.
                trackRemoveSavedCard(event.action)
            }
        }
    }

    private fun trackClickButtonCancel() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel"
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackClickButtonPay(paymentType: String) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to paymentType
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackRemoveSavedCard(action: String) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_remove_saved_card",
                "params" to action
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackSelectSavedCard() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_select_saved_card"
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * buildEventParams must return a key-value pair, since it is placed as the third entry of
     * mapOf. How payment type, result and the nullable error type are folded into that pair is
     * decided there.
     */
    private fun trackView(paymentType: String, result: String, errorType: String?) {
        val eventParams = MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                eventParams
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Same parameter shape as trackView; only the event_action value differs.
     */
    private fun trackViewResultPage(paymentType: String, result: String, errorType: String?) {
        val eventParams = MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_result_page",
                eventParams
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Same parameter shape as trackView and trackViewResultPage, told apart only by event_action.
     */
    private fun trackViewStatus(paymentType: String, result: String, errorType: String?) {
        val eventParams = MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_status",
                eventParams
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Overwrites any earlier id. There is no way back to null, so the last value set stays for the
     * lifetime of this instance.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }
}

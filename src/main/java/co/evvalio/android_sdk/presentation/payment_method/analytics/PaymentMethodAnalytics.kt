/*
 * Turns payment-method analytics events into Matomo tracking calls, each sent through the injected
 * use case. Each call sends an event map with a category and an action, and some events also add
 * params. handleEvent picks one private tracker per event type. Every call carries the merchant id
 * last stored by setMerchantId, so events tracked before that call send a null merchant id.
 */
package co.evvalio.android_sdk.presentation.payment_method.analytics

import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import javax.inject.Inject

/**
 * Analytics for the Payment Method module.
 */
class PaymentMethodAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseAnalytics<PaymentMethodAnalyticsEvent>() {

    companion object {
        private const val HOSTED_PAYMENT_PAGE = "hosted_payment_page"
    }

    // Current merchant ID for analytics tracking
    private var currentMerchantId: String? = null

    /**
     * The when covers every case of the sealed interface, so adding an event type fails to compile
     * until a branch is added here.
     */
    override fun handleEvent(event: PaymentMethodAnalyticsEvent) {
        when (event) {
            is PaymentMethodAnalyticsEvent.ViewHostedPaymentPage -> trackViewHostedPaymentPage(
                event.mode,
                event.result,
                event.errorType
            )

            PaymentMethodAnalyticsEvent.ClickButtonPayHostedPaymentPage -> trackClickButtonPayHostedPaymentPage()
            PaymentMethodAnalyticsEvent.ClickButtonCancelHostedPaymentPage -> trackClickButtonCancelHostedPaymentPage()
            PaymentMethodAnalyticsEvent.SelectNewCard -> trackSelectNewCard()
        }
    }

    private fun trackSelectNewCard(): Unit = trackMatomoEvent(
        trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
        eventMap = mapOf(
            "event_category" to "click",
            "event_action" to "msdk_select_new_card",
        ),
        merchantId = currentMerchantId,
    )

    /**
     * errorType may be null. MatomoAnalyticsKeys.buildEventParams builds one key-value pair from
     * mode, result and errorType, and it goes into the map next to category and action.
     */
    private fun trackViewHostedPaymentPage(mode: String, result: String, errorType: String?): Unit =
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                MatomoAnalyticsKeys.buildEventParams(
                    mode,
                    result,
                    errorType
                ),
            ),
            merchantId = currentMerchantId
        )

    /**
     * The pay and cancel clicks both tag params with the hosted payment page constant. The
     * select-new-card event sends no params.
     */
    private fun trackClickButtonPayHostedPaymentPage(): Unit = trackMatomoEvent(
        trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
        eventMap = mapOf(
            "event_category" to "click",
            "event_action" to "msdk_click_button_pay",
            "params" to HOSTED_PAYMENT_PAGE,
        ),
        merchantId = currentMerchantId
    )

    private fun trackClickButtonCancelHostedPaymentPage(): Unit = trackMatomoEvent(
        trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
        eventMap = mapOf(
            "event_category" to "click",
            "event_action" to "msdk_click_button_cancel",
            "params" to HOSTED_PAYMENT_PAGE,
        ),
        merchantId = currentMerchantId
    )

    /**
     * Replaces any earlier id. Events tracked after this call use the new id, and events already
     * tracked keep the old one.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }
}

/*
 * Routes each analytics event through handleEvent to one private track method. Each track method
 * builds an event map and passes it to trackMatomoEvent together with the injected use case and
 * the stored merchant id. Click events use a fixed map with "click" as category. View events use a
 * "view" category plus the pair returned by MatomoAnalyticsKeys.buildEventParams. The merchant id
 * is instance state, so it should be set with setMerchantId before events are handled.
 */
package co.evvalio.android_sdk.presentation.google_pay.analytics

import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import javax.inject.Inject

/**
 * Turns each EvvalioGooglePayAnalyticsEvent into one Matomo event. Click events send the fixed
 * params value GOOGLE_PAY. View events send a params entry built from the event's result and
 * errorType. Every event carries the merchant id most recently set.
 */
class EvvalioGooglePayAnalytics @Inject constructor(private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase) :
    BaseAnalytics<EvvalioGooglePayAnalyticsEvent>() {
    /**
     * GOOGLE_PAY is the literal params value for both click events and the extra first argument in
     * the status view event.
     */
    companion object {
        private const val GOOGLE_PAY = "google_pay"
    }
    /**
     * Stays null until setMerchantId is called; events handled before that are sent with a null
     * merchant id.
     */
    private var currentMerchantId: String? = null

    /**
     * Each call overwrites the previous id, and the new value applies only to events handled
     * afterwards.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }

    /**
     * The View, ResultPayView, ViewPaymentPage, ViewPaymentToken, ViewAuthorize and ViewStatus
     * branches all pass only result and errorType from the event. The two click branches pass
     * nothing from it.
     */
    override fun handleEvent(event: EvvalioGooglePayAnalyticsEvent) {
        when (event) {
            is EvvalioGooglePayAnalyticsEvent.ClickButtonPay -> {
                trackClickButtonPay()
            }

            is EvvalioGooglePayAnalyticsEvent.ClickButtonCancel -> {
                trackClickButtonCancel()
            }

            is EvvalioGooglePayAnalyticsEvent.View -> {
                trackView(
                    event.result,
                    event.errorType,
                )
            }

            is EvvalioGooglePayAnalyticsEvent.ResultPayView -> {
                trackResultPayView(
                    event.result,
                    event.errorType,
                )
            }

            is EvvalioGooglePayAnalyticsEvent.ViewPaymentPage -> {
                trackViewPaymentPage(
                    event.result,
                    event.errorType,
                )
            }

            is EvvalioGooglePayAnalyticsEvent.ViewPaymentToken -> {
                trackViewPaymentToken(
                    event.result,
                    event.errorType,
                )
            }

            is EvvalioGooglePayAnalyticsEvent.ViewAuthorize -> {
                trackViewAuthorize(
                    event.result,
                    event.errorType,
                )
            }

            is EvvalioGooglePayAnalyticsEvent.ViewStatus -> {
                trackViewStatus(
                    event.result,
                    event.errorType,
                )
            }
        }
    }

    /**
     * Same map as the pay click apart from event_action.
     */
    private fun trackClickButtonCancel() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel",
                "params" to GOOGLE_PAY,
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Sends category "click", action "msdk_click_button_pay" and params "google_pay" with the
     * current merchant id.
     */
    private fun trackClickButtonPay() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to GOOGLE_PAY,
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * The ResultPayView event is reported under the action name "msdk_view_result_page".
     */
    private fun trackResultPayView(
        result: String,
        errorType: String?,
    ) {
        // The third map entry is the key and value pair returned by buildEventParams for this
        // result and errorType, which may be null.
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_result_page",
                MatomoAnalyticsKeys.buildEventParams(result, errorType),
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Handles the plain View event under the action "msdk_view".
     */
    private fun trackView(
        result: String,
        errorType: String?,
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                MatomoAnalyticsKeys.buildEventParams(
                    result,
                    errorType,
                ),
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Reports the authorize view under "msdk_view_authorize", with params built from result and
     * errorType.
     */
    private fun trackViewAuthorize(
        result: String,
        errorType: String?,
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_authorize",
                MatomoAnalyticsKeys.buildEventParams(
                    result,
                    errorType,
                ),
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Reports the payment page view under "msdk_view_payment_page".
     */
    private fun trackViewPaymentPage(
        result: String,
        errorType: String?,
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_payment_page",
                MatomoAnalyticsKeys.buildEventParams(
                    result,
                    errorType,
                ),
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Reports the payment token view under "msdk_view_payment_token".
     */
    private fun trackViewPaymentToken(
        result: String,
        errorType: String?,
    ) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_payment_token",
                MatomoAnalyticsKeys.buildEventParams(
                    result,
                    errorType,
                ),
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Reports the status view under "msdk_view_status".
     */
    private fun trackViewStatus(
        result: String,
        errorType: String?,
    ) {
        // Unlike the other view events, this one passes GOOGLE_PAY as an extra first argument, so
        // it uses the three-argument form of buildEventParams.
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            eventMap = mutableMapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_status",
                MatomoAnalyticsKeys.buildEventParams(
                    GOOGLE_PAY,
                    result,
                    errorType,
                ),
            ),
            merchantId = currentMerchantId,
        )
    }
}

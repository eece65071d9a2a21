/*
 * Starts a Google Pay payment request through the repository and returns the Deferred it gives
 * back, so the caller awaits the PaymentData itself. Only exceptions thrown while starting the
 * request are logged and reported. Failures that surface later, when the Deferred is awaited, pass
 * through this code unreported.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.logger.Logger
import com.google.android.gms.wallet.PaymentData
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class RequestGooglePayPaymentUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger
) {

    companion object {
        private const val TAG = "RequestGooglePayPaymentUseCase"
    }

    suspend fun request(paymentRequest: GooglePayPaymentRequestDo): Deferred<PaymentData> {
        return try {
            val paymentFlow = googlePayRepository.requestPayment(paymentRequest)
            paymentFlow
        } catch (e: Exception) {
            logger.error(TAG, "Google Pay payment request failed", e)
            errorAnalytics.captureException(e)
            // Rethrowing after reporting keeps the failure visible to the caller, who still has to
            // handle it.
            throw e
        }
    }
}

package co.evvalio.android_sdk.domain.google_pay

import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Deferred

interface GooglePayRepository {

    suspend fun fetchCanUseGooglePay(): Boolean

    /**
     * Returns the allowed payment method as a string, without suspending.
     */
    fun getAllowedPaymentMethod(): String

    /**
     * The suspend call yields a Deferred. The PaymentData becomes available only when the Deferred
     * is awaited.
     */
    suspend fun requestPayment(request: GooglePayPaymentRequestDo): Deferred<PaymentData>
}

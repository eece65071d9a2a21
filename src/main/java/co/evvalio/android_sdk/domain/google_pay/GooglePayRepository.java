/*
 * Contract for Google Pay: an availability check, the allowed payment method as a string, and
 * starting a payment.
 */
package co.evvalio.android_sdk.domain.google_pay;

import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo;

import com.google.android.gms.wallet.PaymentData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GooglePayRepository {
    
    @Nullable
    Object fetchCanUseGooglePay(@NotNull Continuation<? super Boolean> completion);
    
    @NotNull
    String getAllowedPaymentMethod();
    
    /**
     * The Continuation resumes with the Deferred itself; the PaymentData arrives only once that
     * Deferred is awaited.
     */
    @Nullable
    Object requestPayment(@NotNull GooglePayPaymentRequestDo paymentRequestDo, @NotNull Continuation<? super Deferred<PaymentData>> completion);
}

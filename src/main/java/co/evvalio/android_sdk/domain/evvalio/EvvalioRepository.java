/*
 * Declares the suspending payment operations that the domain layer asks of its backend: loading
 * payment-page details, fetching 3-D Secure parameters, reading payment status, and authorizing by
 * card, token or Google Pay. Each method follows Kotlin's suspend-call convention as seen from
 * Java. The caller passes a Continuation, and the returned Object is either the finished value or
 * the coroutine suspension marker. When the call suspends, the outcome is delivered to that
 * continuation later. The continuation's type is kotlin.Result, so a completed call can carry a
 * failure that callers must unwrap.
 */
package co.evvalio.android_sdk.domain.evvalio;

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO;
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO;
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO;
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo;
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EvvalioRepository {
    @Nullable
    Object getPaymentPageDetails_gIAlu_s(
            @NotNull
            PaymentPageParamsDO params,
            @NotNull
            Continuation<? super Result<PaymentPageDetailsDO>> continuation
    );

    @Nullable
    Object fetch3dsParams_gIAlu_s(
            @NotNull
            FetchThreeDSParamsDO params,
            @NotNull
            Continuation<? super Result<ThreeDSParamsDO>> continuation
    );

    /**
     * Takes no request parameters, so the implementation decides which payment's status is
     * reported.
     */
    @Nullable
    Object getStatus_IoAF18A(
            @NotNull
            Continuation<? super Result<PaymentStatusDo>> continuation
    );

    /**
     * Card and token authorization both complete with a subtype of AuthorizeDetailsDO, so one
     * caller can handle either path the same way.
     */
    @Nullable
    Object authorizeCard_gIAlu_s(
            @NotNull
            AuthorizeCardPaymentParamsDO params,
            @NotNull
            Continuation<? super Result<? extends AuthorizeDetailsDO>> continuation
    );

    @Nullable
    Object authorizeToken_gIAlu_s(
            @NotNull
            AuthorizeTokenPaymentParamsDO params,
            @NotNull
            Continuation<? super Result<? extends AuthorizeDetailsDO>> continuation
    );

    @Nullable
    Object authorizeGooglePay_gIAlu_s(
            @NotNull
            AuthorizeGooglePayParamsDO params,
            @NotNull
            Continuation<? super Result<? extends GooglePayAuthorizeResultDO>> continuation
    );
}

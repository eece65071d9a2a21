/*
 * Declares the Retrofit endpoints the SDK posts to: payment page details, authorization by token,
 * card or Google Pay, 3DS parameter lookup, instant bank transfer and status. Each method is a
 * suspending call, so Retrofit completes the trailing Continuation with the decoded response. All
 * of them except the bank transfer hand back a raw JsonElement for the caller to interpret.
 */
package co.evvalio.android_sdk.data.evvalio.remote;

import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferRequestDto;
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferResponseDto;
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeCardRequestDto;
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeGooglePayRequestDto;
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeTokenRequestDto;
import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsRequest;
import co.evvalio.android_sdk.data.evvalio.model.PaymentPageRequestDto;
import co.evvalio.android_sdk.data.evvalio.model.StatusRequestDto;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EvvalioRemoteApi {

    @POST("mobile/payment_page")
    Object getPaymentPageDetails(
            @Body PaymentPageRequestDto paymentPageRequestDto,
            Continuation<? super JsonElement> $completion
    );

    /**
     * authorizeToken and authorizeCard post to the same mobile/authorize path and differ only in
     * the body type they serialize.
     */
    @POST("mobile/authorize")
    Object authorizeToken(
            @Body AuthorizeTokenRequestDto body,
            Continuation<? super JsonElement> $completion
    );

    @POST("mobile/authorize")
    Object authorizeCard(
            @Body AuthorizeCardRequestDto body,
            Continuation<? super JsonElement> $completion
    );

    /**
     * The url value is spliced in unescaped because encoded is true, so a value like a/b keeps its
     * slash and yields a/b/app/lookup, resolved against the Retrofit base URL.
     */
    @POST("{url}/app/lookup")
    Object fetch3dsParams(
            @Path(value = "url", encoded = true) String url,
            @Body FetchThreeDSParamsRequest body,
            Continuation<? super JsonElement> $completion
    );

    @POST("mobile/instant_bank_transfer")
    Object initiateInstantBankTransfer(
            @Body
            InstantBankTransferRequestDto body,
            Continuation<? super InstantBankTransferResponseDto> $completion
    );

    @POST("mobile/googlepay")
    Object authorizeGooglePay(
            @Body AuthorizeGooglePayRequestDto body,
            Continuation<? super JsonElement> $completion
    );

    @POST("mobile/status")
    Object getStatus(
            @Body StatusRequestDto body,
            Continuation<? super JsonElement> $completion
    );

}

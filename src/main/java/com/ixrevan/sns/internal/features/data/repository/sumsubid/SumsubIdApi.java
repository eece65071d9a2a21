/*
 * Declares the Retrofit suspend calls for profile authentication and its confirmation, agreement
 * acceptance, OAuth code retrieval, and profile reuse with a preview step.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid;

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthRequest;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthResponse;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdConfirmResponse;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdOauthCodeResponse;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReusePreviewResponse;
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReuseRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SumsubIdApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
     * any path it has.
     */
    @POST("resources/snsId/sdk/profile/auth")
    @Nullable
    Object authenticate(@Body @NotNull SumsubIdAuthRequest sumsubIdAuthRequest, @NotNull Continuation<? super SumsubIdAuthResponse> continuation);

    /**
     * Sends no body; the Unit result means only success or failure matters to the caller.
     */
    @PUT("resources/snsId/sdk/profile/agreement/accept")
    @Nullable
    Object acceptAgreement(@NotNull Continuation<? super Unit> continuation);

    @POST("resources/snsId/sdk/profile/auth/confirm")
    @Nullable
    Object confirmAuth(@Body @NotNull SumsubIdConfirmRequest sumsubIdConfirmRequest, @NotNull Continuation<? super SumsubIdConfirmResponse> continuation);

    /**
     * Returns the whole Response, so a non-2xx status reaches the caller for inspection instead of
     * being thrown, as it is for the calls that return a body type directly.
     */
    @POST("resources/snsId/sdk/profile/oauthCode")
    @Nullable
    Object getOauthCode(@NotNull Continuation<? super Response<SumsubIdOauthCodeResponse>> continuation);

    @POST("resources/snsId/sdk/profile/reuse/preview")
    @Nullable
    Object previewReuse(@NotNull Continuation<? super SumsubIdReusePreviewResponse> continuation);

    /**
     * The result is the shared BaseResponse type rather than one specific to this call.
     */
    @POST("resources/snsId/sdk/profile/reuse")
    @Nullable
    Object reuseProfile(@Body @NotNull SumsubIdReuseRequest sumsubIdReuseRequest, @NotNull Continuation<? super BaseResponse> continuation);
}

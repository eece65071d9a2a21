/*
 * Declares one Retrofit endpoint that posts a caller-built tracking body with the session id in a
 * header. It suspends until the BaseResponse is decoded. The leading slash makes the path resolve
 * from the host root.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TrackingApi {

    @POST("/resources/tracking/trackEventsComp")
    @Nullable
    Object trackEvents(@Header("X-Session-Id") @NotNull String sessionId, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super BaseResponse> continuation);
}

/*
 * Declares one Retrofit POST to resources/serviceLogger/{type}: the type argument fills the path
 * segment, the string map becomes the request body, and the Continuation parameter gives the call
 * the Kotlin suspend-function form.
 */
package com.ixrevan.sns.internal.features.data.repository.log;

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceLoggerApi {
    @POST("resources/serviceLogger/{type}")
    @Nullable
    Object postServiceLog(@Path("type") @NotNull String type, @Body @NotNull Map<String, String> params, @NotNull Continuation<? super BaseResponse> continuation);
}

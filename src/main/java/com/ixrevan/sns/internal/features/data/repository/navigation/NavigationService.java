/*
 * Declares the Retrofit calls that move a server-side navigation state back or forward or read it,
 * each a Kotlin suspend function returning the resulting state DTO.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NavigationService {
    /**
     * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
     * in the base URL.
     */
    @POST("/resources/sdk/back")
    @Nullable
    Object moveBack(@Body @NotNull ServerNavigationMoveRequest serverNavigationMoveRequest, @NotNull Continuation<? super ServerNavigationStateDto> continuation);

    @GET("/resources/sdk/state")
    @Nullable
    Object fetchState(@Query("full") boolean full, @NotNull Continuation<? super ServerNavigationStateDto> continuation);

    @POST("/resources/sdk/next")
    @Nullable
    Object moveNext(@Body @NotNull ServerNavigationMoveRequest serverNavigationMoveRequest, @NotNull Continuation<? super ServerNavigationStateDto> continuation);
}

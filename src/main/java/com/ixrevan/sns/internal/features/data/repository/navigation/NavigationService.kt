package com.ixrevan.sns.internal.features.data.repository.navigation

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Suspending Retrofit endpoints that each resolve to the server's navigation state. The paths
 * start with "/", so they resolve from the host root and ignore any path in the base URL.
 */
internal interface NavigationService {
    @POST("/resources/sdk/back")
    suspend fun moveBack(@Body serverNavigationMoveRequest: ServerNavigationMoveRequest): ServerNavigationStateDto

    /**
     * Sent as full=true or full=false.
     */
    @GET("/resources/sdk/state")
    suspend fun fetchState(@Query("full") full: Boolean): ServerNavigationStateDto

    @POST("/resources/sdk/next")
    suspend fun moveNext(@Body serverNavigationMoveRequest: ServerNavigationMoveRequest): ServerNavigationStateDto
}

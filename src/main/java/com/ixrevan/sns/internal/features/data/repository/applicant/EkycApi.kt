/*
 * Declares suspending Retrofit calls keyed by applicant id: a GET reads the check's status, and a
 * POST sends a confirm body under a confirmation id. The paths have no leading "/", so they
 * resolve against the base URL's path.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The e-KYC check of an applicant: its current state, and confirming it with a code. */
interface EkycApi {
    /**
     * The status reply is nullable, so an empty body gives null; confirm's non-null type makes an
     * empty body fail the call.
     */
    @GET("resources/applicants/{applicantId}/ekyc/status")
    suspend fun getEkycStatus(@Path("applicantId") applicantId: String): EkycResponse?

    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirm(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body request: EkycConfirmRequest,
    ): EkycResponse
}

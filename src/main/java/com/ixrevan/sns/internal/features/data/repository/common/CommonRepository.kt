package com.ixrevan.sns.internal.features.data.repository.common

import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.internal.features.data.model.common.ApplicantData
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.SdkInitResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApi
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantWithIdDocsStatus
import com.ixrevan.sns.internal.features.data.repository.navigation.DefaultServerNavigationRepository
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationMapper
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationService

/**
 * The session's shared server state: init, the applicant with its status, and the step
 * navigation.
 */
class CommonRepository internal constructor(
    private val api: SnsApi,
    navigationService: NavigationService,
    private val applicantApi: ApplicantApi,
    private val lang: String,
) {
    @Volatile
    var initResponse: SdkInitResponse? = null
        private set

    @Volatile
    private var applicant: ApplicantWithIdDocsStatus? = null

    internal val navigation = DefaultServerNavigationRepository(navigationService, NavigationMapper)

    suspend fun init(config: SNSInitConfig): SdkInitResponse =
        (api.initMsdk(config, lang) ?: error("Empty init reply")).also { initResponse = it }

    /** The applicant with its review and document status, fresh from the server. */
    suspend fun getApplicantStatus(): ApplicantWithIdDocsStatus =
        (api.fetchApplicantWithIdDocsStatus() ?: error("Empty applicant reply")).also { applicant = it }

    /** Sends a confirmation code to the applicant's email or phone; the reply names the attempt. */
    suspend fun requestIdentifierConfirmation(request: IdentifierConfirmationRequest): IdentifierConfirmationResponse =
        applicantApi.requestApplicantIdentifierConfirmation(getApplicant().id, request) ?: error("No confirmation reply")

    /** Checks the code of an attempt. */
    suspend fun verifyIdentifierConfirmation(verificationId: String, code: String): IdentifierConfirmationResponse =
        applicantApi.verifyIdentifierConfirmation(getApplicant().id, verificationId, code) ?: error("No verification reply")

    /** The applicant, loaded once per session. */
    suspend fun getApplicant(): ApplicantData = (applicant ?: getApplicantStatus()).applicant
}

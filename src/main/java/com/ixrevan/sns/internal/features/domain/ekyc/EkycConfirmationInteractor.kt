package com.ixrevan.sns.internal.features.domain.ekyc

import com.ixrevan.sns.internal.features.data.model.common.remote.EkycClientInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmCode
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * Confirms an e-KYC check (e.g. after the eID card was read) with what the provider returned.
 */
class EkycConfirmationInteractor(
    private val confirmationId: String?,
    private val applicantRepository: ApplicantRepository,
    private val dynamicRepository: DynamicRepository,
) {
    /** Sends the provider's result for the applicant; fails without a confirmation id. */
    suspend fun confirm(applicantId: String, result: String): Result<EkycResponse> = runCatching {
        val id = confirmationId ?: error("No e-KYC confirmation id")
        (applicantRepository.dataSource as ApplicantRemoteDataSource).api
            .confirm(applicantId, id, EkycConfirmRequest(EkycConfirmCode(result), EkycClientInfo()))
    }

    suspend fun getString(key: String): String? = dynamicRepository.getStrings().resolve(key)
}

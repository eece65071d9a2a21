package com.ixrevan.sns.internal.features.domain.ekyc

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** Whether a document step offers the e-KYC providers instead of photos. */
class EkycFlowUseCase {
    fun isEkycType(idDocSetType: String): Boolean = idDocSetType.startsWith("E_KYC")
}

/** The e-KYC texts of a step. */
class EkycDynamicDataUseCase(private val dynamicRepository: DynamicRepository) {
    suspend fun title(): String? = dynamicRepository.getStrings().resolve("sns_ekyc_title")
}

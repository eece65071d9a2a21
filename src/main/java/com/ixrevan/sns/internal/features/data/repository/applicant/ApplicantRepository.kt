package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FormData
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantResourceUploadResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.utils.FileProgressRequestBody
import com.ixrevan.sns.internal.features.data.utils.UploadProgressListener
import java.io.File
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Changes the applicant's profile. */
interface ApplicantRepository2 {
    suspend fun updatePhone(phone: String)
}

/**
 * The applicant's documents and answers: uploads document images and videos, submits
 * questionnaires, chip data and profile changes, and marks the applicant ready for review.
 */
class ApplicantRepository(val dataSource: ApplicantDataSource) : ApplicantRepository2 {

    private val remote: ApplicantRemoteDataSource get() = dataSource as ApplicantRemoteDataSource

    /**
     * Uploads one document image (or a selfie video) with its metadata: the document set, the
     * document type, the side and the country.
     */
    suspend fun uploadDocument(document: Document, file: File, progress: UploadProgressListener?): ApplicantResourceUploadResponse {
        val metadata = buildJsonObject {
            put("idDocSetType", document.type.value)
            document.docType?.let { put("idDocType", it) }
            document.side?.let { put("idDocSubType", it) }
            document.country?.let { put("country", it) }
        }.toString().toRequestBody("application/json".toMediaType())
        val part = MultipartBody.Part.createFormData("content", file.name, FileProgressRequestBody(file, progress))
        val response = remote.resourceApi.uploadApplicantResource(part, metadata, emptyMap(), document.type.value)
        return response?.body() ?: throw IllegalStateException("Upload failed: HTTP ${response?.code()}")
    }

    suspend fun getQuestionnaire(id: String): QuestionnaireResponse =
        remote.applicantApi.getQuestionnaire(id) ?: error("No questionnaire $id")

    suspend fun submitQuestionnaire(data: FormData) {
        remote.applicantApi.submitQuestionnaire(data)
    }

    suspend fun submitNfc(request: NfcRequest): BaseResponse? = remote.applicantApi.submitNfc(request)

    /** Tells the server everything is submitted, which starts the review. */
    suspend fun setPending(applicantId: String): BaseResponse? =
        remote.applicantApi.setApplicantStatusPending(applicantId)

    override suspend fun updatePhone(phone: String) {
        remote.applicantApi.updateApplicantProfile(ApplicantDataRequest(phone = phone))
    }
}

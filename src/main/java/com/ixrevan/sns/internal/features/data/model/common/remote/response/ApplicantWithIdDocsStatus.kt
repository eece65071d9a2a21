package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.model.common.ApplicantData
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import kotlinx.serialization.Serializable

/**
 * The applicant with its review status and the status of each required document set.
 */
@Serializable
data class ApplicantWithIdDocsStatus(
    val applicant: ApplicantData,
    val review: RemoteStatus? = null,
    val idDocs: Map<String, IdDocStatus> = emptyMap(),
)

/** The state of one document set: submitted or not, and its review answer if any. */
@Serializable
data class IdDocStatus(
    val submitted: Boolean = false,
    val reviewAnswer: String? = null,
    val imageIds: List<Int> = emptyList(),
)

/** The applicant action's document sets (same shape, for action flows). */
@Serializable
data class IdDocsStatusResponse(
    val idDocs: Map<String, IdDocStatus> = emptyMap(),
    val review: RemoteStatus? = null,
)

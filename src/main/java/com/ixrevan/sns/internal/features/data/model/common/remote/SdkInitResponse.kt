package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** What the server answers to the SDK's init: the applicant, its level and the SDK settings. */
@Serializable
data class SdkInitResponse(
    val applicantId: String? = null,
    val levelName: String? = null,
    val flowName: String? = null,
    val sessionId: String? = null,
    val locale: String? = null,
    val crashReporting: Boolean? = null,
    val environment: String? = null,
)

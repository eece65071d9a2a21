package com.ixrevan.sns.internal.features.data.model.sumsubid

import kotlinx.serialization.Serializable

/** Signs in to a reusable identity profile with an email or phone. */
@Serializable
data class SumsubIdAuthRequest(
    val email: String? = null,
    val phone: String? = null,
)

@Serializable
data class SumsubIdAuthResponse(
    val confirmationId: String? = null,
    val codeLength: Int? = null,
)

@Serializable
data class SumsubIdConfirmRequest(
    val confirmationId: String,
    val code: String,
)

@Serializable
data class SumsubIdConfirmResponse(val token: String? = null)

@Serializable
data class SumsubIdOauthCodeResponse(val code: String? = null)

/** What reusing the profile would share. */
@Serializable
data class SumsubIdReusePreviewResponse(
    val documents: List<String> = emptyList(),
    val fields: List<String> = emptyList(),
)

@Serializable
data class SumsubIdReuseRequest(val accept: Boolean = true)

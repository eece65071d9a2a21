package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** The common reply of calls that return no data: ok, or an error code and description. */
@Serializable
data class BaseResponse(
    val ok: Int? = null,
    val code: Int? = null,
    val errorCode: Int? = null,
    val description: String? = null,
)

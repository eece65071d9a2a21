package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import kotlinx.serialization.Serializable

/** The state of an e-KYC check: its id, status, and the confirmation code it waits for. */
@Serializable
data class EkycResponse(
    val id: String? = null,
    val status: RemoteStatus? = null,
    val codeInfo: CodeInfo? = null,
    val redirectUrl: String? = null,
) {
    @Serializable
    data class CodeInfo(
        val codeLength: Int? = null,
        val destination: String? = null,
    )
}

/** The reply to skipping the e-KYC step. */
@Serializable
data class EkycSkipResponse(val ok: Int? = null)

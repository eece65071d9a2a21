package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.core.common.SdkState
import okhttp3.Request

/**
 * The applicant's access token (of the running session) on requests; renewed through the host
 * app when the server says it has expired.
 */
class ApiCredentials {

    val token: String? get() = SdkState.session?.accessToken

    fun apply(builder: Request.Builder): Request.Builder {
        token?.let { builder.header(HEADER_TOKEN, it) }
        return builder
    }

    companion object {
        const val HEADER_TOKEN = "X-Access-Token"
    }
}

package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/** Answer to checking a phone or email code; event is set when the request is already decided. */
data class VerifyOtpResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("event") var event: String? = null
)

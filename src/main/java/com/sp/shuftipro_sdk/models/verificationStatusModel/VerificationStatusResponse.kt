package com.sp.shuftipro_sdk.models.verificationStatusModel

import com.google.gson.annotations.SerializedName

/** Status of the verification, pushed by the socket or fetched; data is null while undecided. */
data class VerificationStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
)

/** The decision: final event, reason, and the services to redo when a retry is offered. */
data class Data(
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("has_retry") var hasRetry: Boolean? = null,
    @SerializedName("retry_services") var retryServices: ArrayList<String> = arrayListOf(),
    @SerializedName("declined_reasons") var declinedReasons: ArrayList<String> = arrayListOf()
)

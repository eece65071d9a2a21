package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/** Answer to a service status check: whether the step's proof passed, and what to redo. */
data class ServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("continue_polling") var continuePolling: Boolean? = null,
    @SerializedName("proof_needed") var proofNeeded: Boolean? = null,
    @SerializedName("declined_reasons") var declinedReasons: ArrayList<String>? = null
)

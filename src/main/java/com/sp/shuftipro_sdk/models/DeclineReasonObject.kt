package com.sp.shuftipro_sdk.models

/** One reason the server gave for declining, already translated. */
data class DeclineReasonObject(
    var declineReason: String = "",
    var declinePhrase: String = ""
)

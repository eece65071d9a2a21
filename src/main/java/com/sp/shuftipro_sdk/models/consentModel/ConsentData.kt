package com.sp.shuftipro_sdk.models.consentModel

/** Answer to a consent status update; message says whether it was accepted. */
data class ConsentData(
    var error: Boolean? = null,
    var message: String? = null
)

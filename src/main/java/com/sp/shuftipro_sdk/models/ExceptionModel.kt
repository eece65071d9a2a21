package com.sp.shuftipro_sdk.models

/**
 * A request that failed for lack of network: status true while it waits to be retried, type
 * naming the request ("ENCRYPTED_KEY", "VERIFICATION_DATA", "OCR_FETCH", ...).
 */
data class ExceptionModel(
    var status: Boolean = false,
    var type: String = ""
)

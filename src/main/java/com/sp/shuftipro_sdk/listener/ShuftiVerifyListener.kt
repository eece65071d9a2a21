package com.sp.shuftipro_sdk.listener

/**
 * Receives the outcome of a verification started with Shuftipro.shuftiproVerification. The map
 * always holds "event" (such as "verification.accepted" or "verification.cancelled") and, where
 * known, "reference", "message" and the server's other fields.
 */
interface ShuftiVerifyListener {
    fun verificationStatus(responseSet: Map<String, Any?>)
}

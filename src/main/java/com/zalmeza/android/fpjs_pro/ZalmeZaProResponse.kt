package com.zalmeza.android.fpjs_pro

/**
 * The identification result: the id of this request, the visitor id the server assigned to the
 * device's signals and the server's confidence in it (0 to 1).
 */
class ZalmeZaProResponse(
    val requestId: String,
    val visitorId: String,
    val confidence: Double,
) {
    override fun toString(): String =
        "ZalmeZaProResponse(requestId=$requestId, visitorId=$visitorId, confidence=$confidence)"
}

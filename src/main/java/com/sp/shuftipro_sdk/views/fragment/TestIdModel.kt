package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap

/**
 * One sample of the test ids screen: a sample document (flag, type, front and back pictures)
 * or, with success true, the closing tips entry; declined samples carry isAccepted false and the
 * reason as errMsg. The bitmaps and base64 are filled when tapped.
 */
data class TestIdModel(
    var flag: String? = null,
    var docType: String? = null,
    var frontImg: Int? = null,
    var backImg: Int? = null,
    var success: Boolean? = null,
    var isAccepted: Boolean? = null,
    var errMsg: String? = null,
    var securityFeature: String? = null,
    var tip: String? = null,
    var frontBitmap: Bitmap? = null,
    var backBitmap: Bitmap? = null,
    var frontBase64: String? = null,
    var backBase64: String? = null
)

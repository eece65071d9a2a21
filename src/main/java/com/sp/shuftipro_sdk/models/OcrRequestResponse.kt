package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/** Answer to posting an OCR form. */
data class OcrRequestResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null
)

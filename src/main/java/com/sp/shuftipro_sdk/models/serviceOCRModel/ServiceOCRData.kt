package com.sp.shuftipro_sdk.models.serviceOCRModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs

/**
 * Fields the server read from the captured proof, per step, and the document type it saw.
 * isOcrTimedOut marks a result made up locally when polling gave up.
 */
data class ServiceOCRData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: OcrData? = null,
    var isOcrTimedOut: Boolean = false
)

data class OcrData(
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
    @SerializedName("ml_selected_type") var mlSelectedType: String? = null,
    @SerializedName("status") var status: String? = null
)

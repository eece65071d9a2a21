package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.serviceOCRModel.Name

/**
 * Which fields an OCR form asks for (an empty string means not asked) with their values, and,
 * at the top level, the inputs per step.
 */
data class OcrInputs(
    @SerializedName("name") var name: Name? = Name(),
    @SerializedName("dob") var dob: String? = "",
    @SerializedName("document_number") var documentNumber: String? = "",
    @SerializedName("issue_date") var issueDate: String? = "",
    @SerializedName("expiry_date") var expiryDate: String? = "",
    @SerializedName("gender") var gender: String? = "",
    @SerializedName("address") var address: String? = "",
    @SerializedName("nationality") var nationality: String? = "",
    @SerializedName("business_name") var businessName: String? = "",
    @SerializedName("business_incorporation_date") var businessIncorporationDate: String? = "",
    @SerializedName("steps") var steps: OcrSteps? = null
)

/** OCR inputs of each step that has a form. */
data class OcrSteps(
    @SerializedName("document") var document: OcrInputs? = null,
    @SerializedName("document_two") var documentTwo: OcrInputs? = null,
    @SerializedName("address") var address: OcrInputs? = null,
    @SerializedName("background_checks") var backgroundChecks: OcrInputs? = null,
    @SerializedName("aml_for_businesses") var amlForBusinesses: OcrInputs? = null
)

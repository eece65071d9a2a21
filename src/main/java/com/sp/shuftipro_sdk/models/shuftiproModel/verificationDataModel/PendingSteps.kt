package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * The steps still to do, one view object each; a missing one is not pending. hasBG and hasAMl
 * are worked out by the flow.
 */
data class PendingSteps(
    @SerializedName("email_verify_view") var emailVerifyView: StepView? = null,
    @SerializedName("phone_view") var phoneView: StepView? = null,
    @SerializedName("document_view") var documentView: StepView? = null,
    @SerializedName("document_two_view") var documentTwoView: StepView? = null,
    @SerializedName("address_view") var addressView: StepView? = null,
    @SerializedName("consent_view") var consentView: StepView? = null,
    @SerializedName("face_view") var faceView: StepView? = null,
    @SerializedName("kyb_view") var kybView: StepView? = null,
    @SerializedName("background_checks_view") var backgroundChecksView: StepView? = null,
    @SerializedName("aml_for_businesses_view") var amlForBusinessesView: StepView? = null,
    @SerializedName("questionnaire_view") var questionnaireView: StepView? = null,
    @SerializedName("ekyc_view") var ekycView: StepView? = null,
    var hasBG: Boolean = false,
    var hasAMl: Boolean = false
)

/**
 * One step: the proofs it wants, the document types it accepts, whether the user may capture
 * ("allow_online") or upload ("allow_offline"), the capture mode (image_only, video_only, any),
 * whether a back side and an OCR form are needed; for consent, the text to hold up and whether
 * the face must show with it. Flags are "1"/"0" strings.
 */
data class StepView(
    @SerializedName("required_proofs") var requiredProofs: ArrayList<String>? = null,
    @SerializedName("supported_types") var supportedTypes: ArrayList<String>? = null,
    @SerializedName("allow_online") var allowOnline: String? = null,
    @SerializedName("allow_offline") var allowOffline: String? = null,
    @SerializedName("verification_mode") var verificationMode: String? = null,
    @SerializedName("backside_proof_required") var backsideProofRequired: String? = null,
    @SerializedName("show_ocr_form") var showOcrForm: String? = null,
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
    @SerializedName("questionnaire_type") var questionnaireType: String? = null,
    @SerializedName("data_to_show") var dataToShow: String? = null,
    @SerializedName("with_face") var withFace: String? = null
)

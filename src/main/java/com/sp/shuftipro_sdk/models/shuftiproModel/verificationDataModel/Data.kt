package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * The request as the server kept it, its settings flags, the phrases in the request's language,
 * the steps still to do (an object, or an empty array when none), the merchant's theme and the
 * countries and languages the user may pick.
 */
data class Data(
    @SerializedName("request") var request: Request? = null,
    @SerializedName("settings") var settings: ArrayList<String>? = null,
    @SerializedName("translations") var translations: ArrayList<Translations> = arrayListOf(),
    @SerializedName("pending_steps") var pendingSteps: Any? = null,
    @SerializedName("allowed_theme") var allowedTheme: AllowedTheme? = null,
    @SerializedName("allowed_countries") var allowedCountries: ArrayList<AllowedCountry> = arrayListOf(),
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
    @SerializedName("aml_ocr_inputs") var amlOcrInputs: OcrInputs? = null,
    @SerializedName("languages") var languages: ArrayList<String> = arrayListOf()
)

/** The merchant's logo and loader colour. */
data class AllowedTheme(
    @SerializedName("logo") var logo: Logo? = null,
    @SerializedName("loader_styles") var loaderStyles: LoaderStyles? = null
)

/** The logo as a data URL (SVG or bitmap, base64). */
data class Logo(@SerializedName("logo_img") var logoImg: String? = null)

data class LoaderStyles(@SerializedName("color") var color: String? = null)

/** A country the user may pick, with its phrase ids. */
data class AllowedCountry(
    @SerializedName("iso") var iso: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("nicename") var nicename: String = "",
    @SerializedName("phrase_id") var phraseId: String? = null,
    @SerializedName("nationality_phrase_id") var nationalityPhraseId: String? = null,
    @SerializedName("dial_code") var dialCode: String? = null
)

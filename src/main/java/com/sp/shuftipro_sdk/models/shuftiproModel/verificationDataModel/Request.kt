package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * The request as the server kept it. Flags are "1"/"0" strings as the server sends them;
 * customCounty is the country the user picked in the flow.
 */
data class Request(
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("language_code") var languageCode: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("is_trail") var isTrail: Boolean? = null,
    @SerializedName("services_order") var servicesOrder: ArrayList<String?>? = null,
    @SerializedName("allow_persistentidv") var allowPersistentidv: String? = null,
    @SerializedName("rsa_public_key") var rsaPublicKey: String? = null,
    @SerializedName("show_results") var showResults: String? = null,
    @SerializedName("has_bbv") var hasBbv: Boolean? = null,
    @SerializedName("allow_na_ocr_inputs") var allowNaOcrInputs: String? = null,
    @SerializedName("allow_offline") var allowOffline: String? = null,
    @SerializedName("allow_online") var allowOnline: String? = null,
    @SerializedName("phone_code_list") var phoneCodeList: ArrayList<PhoneCode>? = null,
    @SerializedName("nfc_countries") var nfcCountries: ArrayList<String>? = null,
    @SerializedName("nfc_eid_countries") var nfcEiDCountries: ArrayList<String>? = null,
    var customCounty: String = ""
)

/** A dialling code the user may pick for the phone step. */
data class PhoneCode(
    @SerializedName("country_name") var countryName: String? = null,
    @SerializedName("country_code") var countryCode: String? = null,
    @SerializedName("country_calling_code") var countryCallingCode: String? = null
)

package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/** One phrase of the user interface in the request's language, found by its id. */
data class Translations(
    @SerializedName("phrase_id") var phraseId: String = "",
    @SerializedName("phrase") var phrase: String = ""
)

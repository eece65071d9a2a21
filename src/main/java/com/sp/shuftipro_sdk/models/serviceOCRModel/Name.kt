package com.sp.shuftipro_sdk.models.serviceOCRModel

import com.google.gson.annotations.JsonAdapter

/** A person's name as read from a proof, or asked for in an OCR form (empty means not asked). */
@JsonAdapter(NameDeserializer::class)
data class Name(
    var fullName: String? = "",
    var firstName: String? = "",
    var middleName: String? = "",
    var lastName: String? = ""
)

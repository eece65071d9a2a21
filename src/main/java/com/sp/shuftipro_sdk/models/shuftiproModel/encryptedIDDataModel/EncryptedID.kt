package com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel

import com.google.gson.annotations.SerializedName

/**
 * Answer to creating a verification: the URL holding the verification's id, or, for a
 * reference that was already decided, the final event and its decline reason.
 */
data class EncryptedID(
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("event") var event: String? = null,
    @SerializedName("verification_url") var verificationUrl: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("declined_reason") var declinedReason: String? = null,
    @SerializedName("message") var message: String? = null
)

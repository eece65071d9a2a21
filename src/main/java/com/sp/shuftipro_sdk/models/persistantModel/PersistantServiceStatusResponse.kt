package com.sp.shuftipro_sdk.models.persistantModel

import com.google.gson.annotations.SerializedName

/**
 * Answer while a returning user's face is matched against kept profiles: the wait either ends,
 * continues, or offers the matching profiles.
 */
data class PersistantServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("end_persistent_wait_time") var endPersistentWaitTime: Boolean? = null,
    @SerializedName("continue_polling") var continuePolling: Boolean? = null,
    @SerializedName("persistent_profiles") var persistentProfiles: PersistentProfiles? = null
)

data class PersistentProfiles(
    @SerializedName("persistent_profiles") var persistentProfiles: List<PersistentProfile>? = null
)

/** A kept identity the user may reuse. */
data class PersistentProfile(
    @SerializedName("id") var id: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null
)

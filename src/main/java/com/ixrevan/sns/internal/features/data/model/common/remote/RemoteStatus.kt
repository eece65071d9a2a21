package com.ixrevan.sns.internal.features.data.model.common.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A review status as the server reports it: "init", "pending", "queued", "onHold" or
 * "completed", with the answer once completed.
 */
@Parcelize
@Serializable
data class RemoteStatus(
    val reviewStatus: String? = null,
    val reviewAnswer: String? = null,
    val rejectType: String? = null,
) : Parcelable {

    /** Still in review (submitted, not completed). */
    fun isActive(): Boolean = reviewStatus == "pending" || reviewStatus == "queued" || reviewStatus == "onHold"
}

package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The contact a confirmation step verifies. */
@Parcelize
enum class ValidationIdentifierType(val value: String) : Parcelable {
    EMAIL("email"),
    PHONE("phone"),
}

package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document set to read or capture: the set, the document type in it, and whether (after how
 * many attempts) the step may be skipped or fall back to another set.
 */
@Parcelize
data class IdDocSetConfig(
    @JvmField val idDocSet: IdDocSet,
    @JvmField val idDocType: String,
    @JvmField val canSkip: Boolean = false,
    @JvmField val attemptsToSkip: Int = 3,
    @JvmField val attemptsToFallback: Int = 3,
) : Parcelable {

    /** A document set by its type. */
    @Parcelize
    data class IdDocSet(@JvmField val type: DataTypeModel) : Parcelable
}

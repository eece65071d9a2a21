package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One document to capture and upload: its set type (IDENTITY, SELFIE, ...), the document type
 * within it (PASSPORT, ID_CARD, SELFIE, ...), the side, and the issuing country.
 */
@Parcelize
data class Document(
    @JvmField val type: DataTypeModel,
    @JvmField val docType: String? = null,
    @JvmField val side: String? = null,
    @JvmField val country: String? = null,
) : Parcelable

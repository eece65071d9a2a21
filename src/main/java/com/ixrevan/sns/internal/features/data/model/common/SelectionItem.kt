package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** One choice of a selection field: the submitted value, the shown label and optional extra data. */
@Parcelize
data class SelectionItem(
    @JvmField val value: String,
    @JvmField val label: String,
    @JvmField val extra: @RawValue Any? = null,
) : Parcelable

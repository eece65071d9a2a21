/*
 * Parcelable pair of type and value strings, either of which may be null.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Watch(
    val type: String?, val value: String?
):Parcelable

/*
 * Parcelable pair of nullable type and value strings, with parceling generated by Parcelize.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Code(
    val type: String?,
    val value: String?
) : Parcelable

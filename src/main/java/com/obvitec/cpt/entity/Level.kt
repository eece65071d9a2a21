/*
 * Parcelable pair of nullable type and value strings.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Level(
    val type: String?,
    val value: String?,
) : Parcelable

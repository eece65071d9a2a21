/*
 * Parcelable record of a last value, a pivot, and three resistance and three support levels, each
 * held as a nullable string.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chartlevels(
    val last: String?,
    val pivot: String?,
    val resistance1: String?,
    val resistance2: String?,
    val resistance3: String?,
    val support1: String?,
    val support2: String?,
    val support3: String?
) : Parcelable

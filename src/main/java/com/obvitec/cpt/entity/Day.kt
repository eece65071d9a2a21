/*
 * Parcelable record pairing a date string with a USD balance kept as text.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Day (
    val balanceUsd: String,
    val date: String
): Parcelable

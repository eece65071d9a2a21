/*
 * Parcelable bundle of expected-move strings, chart levels and a watch list; every property is
 * nullable but has no default.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionData(
    val chartlevels: Chartlevels?,
    val expectedmove1Absolute: String?,
    val expectedmove1Percent: String?,
    val expectedmove1Pips: String?,
    val expectedmove2Absolute: String?,
    val expectedmove2Percent: String?,
    val expectedmove2Pips: String?,
    val watch: List<Watch>?
) : Parcelable

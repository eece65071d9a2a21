/*
 * Groups instrument UI states under a product code and title; only the mutable expanded flag can
 * change, and it defaults to true.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisCategoryEntity(
    val productCode: String?,
    val title: String?,
    var expanded: Boolean = true,
    val instruments: List<InstrumentUiState>,
) : Parcelable

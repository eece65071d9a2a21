/*
 * Parcelable product node holding its instruments; subSymbols has no default and must be passed,
 * while the mutable isChecked starts false.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCategoryNode(
    val productCode: String? = null,
    val productName: String? = null,
    val instruments: List<InstrumentNode>? = null,
    var subSymbols: String?,
    var isChecked: Boolean? = false
) :Parcelable

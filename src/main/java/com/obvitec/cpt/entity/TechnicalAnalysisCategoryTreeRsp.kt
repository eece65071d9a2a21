/*
 * Parcelable wrapper around a nullable list of ProductCategoryNode values.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TechnicalAnalysisCategoryTreeRsp(
    val categories: List<ProductCategoryNode>? = null
) : Parcelable {
}

/*
 * Pairs a nullable symbol with its nullable technical analysis in a Parcelable value.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisBean(
    val analysis: TechnicalAnalysisResponse?,
    val symbol: String?,
) : Parcelable

/*
 * Holds one day's commission amounts; Gson reads them from JSON keys "in" and "ex", and each
 * defaults to zero.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class MarketingReturnGraphDayEntity(
    @SerializedName("in") val commissionIn: Double = 0.0,
    @SerializedName("ex") val commissionEx: Double = 0.0,
    val date: String? = null,
)

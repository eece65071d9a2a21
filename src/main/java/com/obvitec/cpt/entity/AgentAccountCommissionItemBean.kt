/*
 * Gson-mapped single commission entry with a display name, a value and a limit; any field missing
 * from the JSON stays null.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class AgentAccountCommissionItemBean(
    @SerializedName("category")
    val category: String? = null,

    @SerializedName("showName")
    val showName: String? = null,

    @SerializedName("value")
    val value: Double? = null,

    @SerializedName("limitValue")
    val limitValue: Double? = null,

    @SerializedName("calType")
    val calType: String? = null
)

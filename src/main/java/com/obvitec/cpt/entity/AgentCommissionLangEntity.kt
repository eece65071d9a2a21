/*
 * Pairs a category with its display name, which Gson maps from matching JSON keys.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class AgentCommissionLangEntity(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("showName")
    val showName: String? = null
)

/*
 * Gson-mapped commission record for an account that groups commission items under one business
 * type and currency; every field is nullable and stays null when absent.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class AgentAccountCommissionBean(
    @SerializedName("accountId")
    val accountId: Long? = null,

    @SerializedName("businessType")
    val businessType: String? = null,

    @SerializedName("businessTypeName")
    val businessTypeName: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("commissions")
    val commissions: List<AgentAccountCommissionItemBean?>? = null
)

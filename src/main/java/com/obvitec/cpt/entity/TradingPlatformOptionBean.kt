package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * One option of a platform or status options list: a display name and its key, which the lists
 * send as code, value or id.
 */
data class TradingPlatformOptionBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("id")
    val id: String? = null
)

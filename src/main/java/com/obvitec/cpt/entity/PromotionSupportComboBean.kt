package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 支持的组合
 */
data class PromotionSupportComboBean(
    @SerializedName("businessType") val businessType: String? = null,
    @SerializedName("businessTypeName") val businessTypeName: String? = null,
    @SerializedName("baseCurrency") val baseCurrency: String? = null,
    @SerializedName("platforms") val platforms: List<PromotionSupportPlatformBean>? = null
)

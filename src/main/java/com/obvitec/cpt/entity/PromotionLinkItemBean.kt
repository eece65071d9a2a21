package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 邀请链接 items 中的一项
 */
data class PromotionLinkItemBean(
    @SerializedName("businessType") val businessType: String? = null,
    @SerializedName("businessTypeName") val businessTypeName: String? = null,
    @SerializedName("baseCurrency") val baseCurrency: String? = null,
    @SerializedName("commission") val commission: PromotionLinkCommissionBean? = null
)

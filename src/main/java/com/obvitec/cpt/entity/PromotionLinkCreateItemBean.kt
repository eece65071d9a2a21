/*
 * Holds one business type and base currency pair for a promotion link create request, serialized
 * by Gson under the annotated names, with commission optional.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 创建邀请链接项
 */
data class PromotionLinkCreateItemBean(
    @SerializedName("businessType") val businessType: String,
    @SerializedName("baseCurrency") val baseCurrency: String,
    @SerializedName("commission") val commission: PromotionLinkCommissionBean? = null
) {
    /**
     * The factory sets commission to null, the same as the constructor default; Gson leaves null
     * fields out of its output unless serializeNulls is enabled.
     */
    companion object {
        /** 创建不带佣金的创建项 */
        fun create(businessType: String, baseCurrency: String) =
            PromotionLinkCreateItemBean(businessType, baseCurrency, commission = null)
    }
}

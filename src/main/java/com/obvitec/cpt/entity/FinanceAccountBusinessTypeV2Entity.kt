package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 资金账户业务类型实体 V2：按返回参数结构。
 */
data class FinanceAccountBusinessTypeV2Entity(
    @SerializedName("businessType")
    val businessType: String? = null,
    @SerializedName("businessTypeName")
    val businessTypeName: String? = null,
    @SerializedName("baseCurrency")
    val baseCurrency: String? = null
)

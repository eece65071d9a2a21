package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 交易后台委托记录实体类
 */
data class PortalEntrustRecord(
    @SerializedName("ticket")
    val ticket: String? = null,

    @SerializedName("login")
    val login: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("symbol")
    val symbol: String? = null,

    @SerializedName("cmd")
    val cmd: Int? = null,

    @SerializedName("cmdDesc")
    val cmdDesc: String? = null,

    @SerializedName("stdLots")
    val stdLots: String? = null,

    @SerializedName("entrustTime")
    val entrustTime: String? = null,

    @SerializedName("openPrice")
    val openPrice: String? = null,

    @SerializedName("parentSale")
    val parentSale: String? = null,

    @SerializedName("parentSaleName")
    val parentSaleName: String? = null,

    @SerializedName("businessType")
    val businessType: String? = null,

    @SerializedName("baseCurrency")
    val baseCurrency: String? = null,

    @SerializedName("parentAgent")
    val parentAgent: String? = null,

    @SerializedName("parentAgentName")
    val parentAgentName: String? = null,

    @SerializedName("tp")
    val tp: BigDecimal? = null,

    @SerializedName("sl")
    val sl: BigDecimal? = null,
)

package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 代理商持仓信息
 */
data class PortalHoldRecord(
    @SerializedName("ticket")
    val ticket: String? = null,                 // 订单ID

    @SerializedName("login")
    val login: String? = null,                  // 会员号

    @SerializedName("userName")
    val userName: String? = null,               // 用户名称

    @SerializedName("symbol")
    val symbol: String? = null,                 // 品种

    @SerializedName("cmd")
    val cmd: Int? = null,                       // 订单类型

    @SerializedName("cmdDesc")
    val cmdDesc: String? = null,                // 订单类型描述

    @SerializedName("stdLots")
    val stdLots: String? = null,                // 数量

    @SerializedName("openTime")
    val openTime: String? = null,               // 开仓时间

    @SerializedName("openPrice")
    val openPrice: String? = null,              // 开仓价

    @SerializedName("profit")
    val profit: String? = null,                 // 利润

    @SerializedName("storage")
    val storage: String? = null,

    @SerializedName("commission")
    val commission: String? = null,

    @SerializedName("parentSale")
    val parentSale: String? = null,             // 上级业务员

    @SerializedName("parentSaleName")
    val parentSaleName: String? = null,         // 上级业务员名字

    @SerializedName("businessType")
    val businessType: String? = null,           // 业务类型

    @SerializedName("baseCurrency")
    val baseCurrency: String? = null,

    @SerializedName("parentAgent")
    val parentAgent: String? = null,            // 上级代理商

    @SerializedName("parentAgentName")
    val parentAgentName: String? = null,        // 上级代理商名字

    @SerializedName("tp")
    val tp: BigDecimal? = null,                 // 获利

    @SerializedName("sl")
    val sl: BigDecimal? = null                  // 停损
)

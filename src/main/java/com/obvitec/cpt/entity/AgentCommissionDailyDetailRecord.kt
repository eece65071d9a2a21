package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 代理商佣金每日明细记录。
 */
data class AgentCommissionDailyDetailRecord(
    val id: Long? = null,
    val login: Long? = null,
    val userName: String? = null,
    val businessType: String? = null,
    val businessTypeTxt: String? = null,
    val ticket: Long? = null,
    val positionId: Long? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val usdAmount: Double? = null,
    val symbol: String? = null,
    val lots: Double? = null,
    val commissionParam: Double? = null,
    val openTime: String? = null,
    val closeTime: String? = null,
    val commissionTime: String? = null,
    val amountDesc: String? = null,
    @SerializedName(value = "commissionAccount", alternate = ["commissionAccountName", "accountName"])
    val commissionAccount: String? = null,
    @SerializedName(value = "parentAgentAccount", alternate = ["parentAgent", "parentAgentName"])
    val parentAgentAccount: String? = null,
    @SerializedName(value = "settlementCycle", alternate = ["settleCycle", "settlementPeriod"])
    val settlementCycle: String? = null,
    @SerializedName(value = "rebateDate", alternate = ["rebateDay", "commissionDate"])
    val rebateDate: String? = null,
    @SerializedName(value = "arrivalTime", alternate = ["arrivalDateTime", "payTime"])
    val arrivalTime: String? = null
)

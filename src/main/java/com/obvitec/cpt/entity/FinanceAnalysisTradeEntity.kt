package com.obvitec.cpt.entity

/**
 * 交易分析数据实体
 */
data class FinanceAnalysisTradeEntity(
    val balance: String? = null,                   // 实时余额
    val equity: String? = null,                    // 实时权益
    val credit: String? = null,                    // 实时授信
    val incomeAmount: String? = null,              // 盈亏
    val incomeRate: String? = null,                // 盈亏比例
    val incomeRatePercent: String? = null,         // 盈亏比 百分比更精准
    val retraceRate: String? = null,               // 回撤率
    val retraceRatePercent: String? = null,        // 回撤率百分比，更精准
)

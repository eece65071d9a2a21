/*
 * Omitted arguments give tradeAmount 0.0 and a null date, so construction needs neither.
 */
package com.obvitec.cpt.entity

data class TradePortalTradeAmountDailyEntity(
    val tradeAmount: Double = 0.0,
    val date: String? =null
)

/*
 * Omitted arguments give profit 0.0 and a null date, so construction needs neither.
 */
package com.obvitec.cpt.entity

data class TradePortalProfitDailyEntity(
    val profit: Double = 0.0,
    val date: String? =null
)

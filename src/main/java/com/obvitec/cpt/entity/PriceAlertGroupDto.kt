/*
 * Holds one symbol's price alerts and their count; every field may be null.
 */
package com.obvitec.cpt.entity

data class PriceAlertGroupDto(
    val symbol: String? = null,
    val count: Int? = null,
    val alerts: List<PriceAlertDto>? = null
)

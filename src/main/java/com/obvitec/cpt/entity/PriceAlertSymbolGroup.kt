/*
 * Ties a symbol and its name and category to the price alert entities filed under it.
 */
package com.obvitec.cpt.entity

data class PriceAlertSymbolGroup(
    val symbol: String,
    val symbolName: String,
    val category: PriceAlertCategory,
    val alertItems: List<PriceAlertEntity>
)

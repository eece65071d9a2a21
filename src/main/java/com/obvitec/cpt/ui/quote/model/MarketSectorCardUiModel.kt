/*
 * Carries one symbol card as text fields for the name, a metric and four prices, together with its
 * card type and SymbolEntity.
 */
package com.obvitec.cpt.ui.quote.model

import com.obvitec.cpt.entity.SymbolEntity

data class MarketSectorCardUiModel(
    val symbol: String,
    val showName: String,
    val metricText: String,
    val sellPrice: String,
    val buyPrice: String,
    val highPrice: String,
    val lowPrice: String,
    val cardType: MarketSectorCardType,
    val entity: SymbolEntity
)

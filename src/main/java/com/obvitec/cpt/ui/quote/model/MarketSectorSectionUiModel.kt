/*
 * Describes one sector by its name, product count and two integer category keys, with its symbols
 * and nullable cards for the largest rise, fall and amplitude.
 */
package com.obvitec.cpt.ui.quote.model

import com.obvitec.cpt.entity.SymbolEntity

data class MarketSectorSectionUiModel(
    val sectorName: String,
    val productCount: Int,
    val appCategory: Int,
    val subCategoryKey: Int,
    val maxRise: MarketSectorCardUiModel?,
    val maxFall: MarketSectorCardUiModel?,
    val maxAmplitude: MarketSectorCardUiModel?,
    val symbols: List<SymbolEntity>
)

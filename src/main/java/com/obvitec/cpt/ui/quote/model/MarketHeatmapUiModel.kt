/*
 * Bundles the heatmap tiles with their config, an update time and the legend's minimum and maximum
 * percentages.
 */
package com.obvitec.cpt.ui.quote.model

data class MarketHeatmapUiModel(
    val config: MarketHeatmapConfig,
    val updatedAtMillis: Long,
    val legendMinPct: Float,
    val legendMaxPct: Float,
    val tiles: List<HeatmapTileUiModel>
)

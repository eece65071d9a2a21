/*
 * Holds the heatmap's price side, period and dimension choices; any argument left out defaults to
 * BID, M15 and CHANGE.
 */
package com.obvitec.cpt.ui.quote.model

data class MarketHeatmapConfig(
    val priceSide: MarketHeatmapPriceSide = MarketHeatmapPriceSide.BID,
    val period: MarketHeatmapPeriod = MarketHeatmapPeriod.M15,
    val dimension: MarketHeatmapDimension = MarketHeatmapDimension.CHANGE
)

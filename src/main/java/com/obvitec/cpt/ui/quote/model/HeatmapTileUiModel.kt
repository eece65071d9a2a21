/*
 * Carries the display values of one heatmap tile; prevClose stays null unless the caller supplies
 * it.
 */
package com.obvitec.cpt.ui.quote.model

data class HeatmapTileUiModel(
    val symbol: String,
    val showName: String,
    val changePct: Float,
    val price: String,
    val areaWeight: Float,
    val direction: Int,
    val digits: Int,
    val prevClose: Double? = null
)

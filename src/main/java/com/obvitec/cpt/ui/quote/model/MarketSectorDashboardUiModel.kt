/*
 * Pairs a list of sector sections with an update time in milliseconds.
 */
package com.obvitec.cpt.ui.quote.model

data class MarketSectorDashboardUiModel(
    val updatedAtMillis: Long,
    val sections: List<MarketSectorSectionUiModel>
)

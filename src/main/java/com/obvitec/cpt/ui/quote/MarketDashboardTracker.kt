/*
 * Sends market dashboard analytics events through SensorsDataUtils.trackMarketDashboardEvent. Each
 * helper passes one fixed event name plus up to two string values, with null in any unused slot.
 */
package com.obvitec.cpt.ui.quote

import com.obvitec.cpt.util.SensorsDataUtils

object MarketDashboardTracker {
    const val sectorRankTabEvent = "sector_rank_tab"
    const val sectorRankOpenEvent = "sector_rank_open"
    const val heatmapTileEvent = "heatmap_tile"
    const val heatmapFilterEvent = "heatmap_filter"
    const val viewMoreEvent = "view_more"

    /**
     * The sector name fills the first value slot and the tab name the second.
     */
    fun trackSectorRankTab(sectorName: String, tabName: String) {
        SensorsDataUtils.trackMarketDashboardEvent(sectorRankTabEvent, sectorName, tabName)
    }

    fun trackSectorRankOpen(sectorName: String) {
        SensorsDataUtils.trackMarketDashboardEvent(sectorRankOpenEvent, sectorName, null)
    }

    fun trackHeatmapTile(symbol: String) {
        SensorsDataUtils.trackMarketDashboardEvent(heatmapTileEvent, symbol, null)
    }

    fun trackHeatmapFilter(filterType: String, filterValue: String) {
        SensorsDataUtils.trackMarketDashboardEvent(heatmapFilterEvent, filterType, filterValue)
    }

    /**
     * The only event here that sends both value slots as null.
     */
    fun trackViewMore() {
        SensorsDataUtils.trackMarketDashboardEvent(viewMoreEvent, null, null)
    }
}

/*
 * Turns each quote tick into merged symbols, a sector dashboard and an optional heatmap patch.
 * processTick merges cached quotes into the base list and derives the sector dashboard from that
 * merged list. It then passes the merged list and the previous heatmap to buildPatch. buildPatch
 * labels the updated heatmap PricesOnly when tile order, symbols, directions and weights all match
 * the previous one, otherwise Full.
 */
package com.obvitec.cpt.ui.quote

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorDashboardUiModel

object MarketDashboardRefresh {

    data class TickResult(
        val mergedSymbols: List<SymbolEntity>,
        val sectorDashboard: MarketSectorDashboardUiModel?,
        val heatmapPatch: HeatmapPatch?
    )

    sealed class HeatmapPatch {
        data class Full(val model: MarketHeatmapUiModel) : HeatmapPatch()
        data class PricesOnly(val model: MarketHeatmapUiModel) : HeatmapPatch()
    }

    fun processTick(
        baseSymbols: List<SymbolEntity>,
        previousHeatmap: MarketHeatmapUiModel?
    ): TickResult {
        // An empty base list short-circuits with no merge, no dashboard and no patch.
        if (baseSymbols.isEmpty()) {
            return TickResult(emptyList(), null, null)
        }
        val merged = MarketQuotesDataBridge.applyCachedQuotes(baseSymbols)
        val sectorDashboard = MarketQuotesDataBridge.calcSectorDashboardFromMerged(merged)
        val heatmapPatch = buildPatch(merged, previousHeatmap)
        return TickResult(merged, sectorDashboard, heatmapPatch)
    }

    fun buildPatch(
        symbols: List<SymbolEntity>,
        previousHeatmap: MarketHeatmapUiModel?
    ): HeatmapPatch? {
        // With no prior heatmap there is nothing to patch, so null is returned even when symbols
        // are present.
        if (previousHeatmap == null) {
            return null
        }
        val next = MarketQuoteServiceBridge.updateHeatmapQuotes(previousHeatmap, symbols)
        // Also null when the update yields no tiles or returns the very same instance.
        if (next.tiles.isEmpty() || next === previousHeatmap) {
            return null
        }
        return if (isPricesOnlyChange(previousHeatmap, next)) {
            HeatmapPatch.PricesOnly(next)
        } else {
            HeatmapPatch.Full(next)
        }
    }

    // True when every tile keeps its symbol, direction and area weight in the same order
    fun isPricesOnlyChange(previous: MarketHeatmapUiModel, next: MarketHeatmapUiModel): Boolean {
        // A size mismatch must fail here, because zip would otherwise drop the extra tiles and
        // could report a match.
        if (previous.tiles.size != next.tiles.size) {
            return false
        }
        return previous.tiles.zip(next.tiles).all { (old, updated) ->
            old.symbol == updated.symbol &&
                old.direction == updated.direction &&
                old.areaWeight == updated.areaWeight
        }
    }

    /**
     * Two tiles become "symbol:weight:direction|symbol:weight:direction", so any change in order,
     * weight or direction changes the string.
     */
    fun joinTileKeys(tiles: List<HeatmapTileUiModel>): String {
        return tiles.joinToString(separator = "|") { tile ->
            "${tile.symbol}:${tile.areaWeight}:${tile.direction}"
        }
    }

}

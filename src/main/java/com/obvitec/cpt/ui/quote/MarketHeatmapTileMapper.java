package com.obvitec.cpt.ui.quote;

import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel;

import kotlin.jvm.functions.Function1;

/**
 * 市场热图瓦片映射。
 *
 * Gives the tile key "symbol:areaWeight:direction", as MarketDashboardRefresh.joinTileKeys writes it.
 */
public final class MarketHeatmapTileMapper implements Function1 {
    public MarketHeatmapTileMapper() {
    }

    @Override
    public Object invoke(Object tile) {
        // A non-HeatmapTileUiModel argument throws ClassCastException.
        HeatmapTileUiModel t = (HeatmapTileUiModel) tile;
        return t.getSymbol() + ":" + t.getAreaWeight() + ":" + t.getDirection();
    }

    public MarketHeatmapTileMapper(int i) {
    }
}

package com.obvitec.cpt.ui.quote.component.internal;

import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel;

import kotlin.jvm.functions.Function1;

/**
 * 热图树图瓦片标签映射。
 *
 * Gives the tile key "symbol:price:changePct", as MarketHeatmapTreemapView builds its tiles key.
 */
public final class MarketHeatmapTreemapTileMapper implements Function1 {
    public MarketHeatmapTreemapTileMapper() {
    }

    @Override
    public Object invoke(Object tile) {
        // A non-HeatmapTileUiModel argument throws ClassCastException.
        HeatmapTileUiModel t = (HeatmapTileUiModel) tile;
        return t.getSymbol() + ":" + t.getPrice() + ":" + t.getChangePct();
    }

    public MarketHeatmapTreemapTileMapper(int i) {
    }
}

package com.obvitec.cpt.ui.quote.component.internal;

import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel;

import kotlin.jvm.functions.Function1;

/**
 * 热图树图瓦片标签映射。
 *
 * 委托给 {@link MarketHeatmapTreemapView#tileLabel} 处理瓦片数据。
 */
public final class MarketHeatmapTreemapTileMapper implements Function1 {
    public MarketHeatmapTreemapTileMapper() {
    }

    @Override
    public Object invoke(Object tile) {
        // A non-HeatmapTileUiModel argument throws ClassCastException; null passes the cast
        // through to tileLabel.
        return MarketHeatmapTreemapView.tileLabel((HeatmapTileUiModel) tile);
    }

    public MarketHeatmapTreemapTileMapper(int i) {
    }
}

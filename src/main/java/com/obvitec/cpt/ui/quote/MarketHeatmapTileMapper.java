package com.obvitec.cpt.ui.quote;

import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel;

import kotlin.jvm.functions.Function1;

/**
 * 市场热图瓦片映射。
 *
 * 委托给 {@link MarketDashboardRefresh#describeTile} 处理瓦片 UI 模型。
 */
public final class MarketHeatmapTileMapper implements Function1 {
    public MarketHeatmapTileMapper() {
    }

    @Override
    public Object invoke(Object tile) {
        // A non-HeatmapTileUiModel argument throws ClassCastException; null passes the cast
        // through to describeTile.
        return MarketDashboardRefresh.describeTile((HeatmapTileUiModel) tile);
    }

    public MarketHeatmapTileMapper(int i) {
    }
}

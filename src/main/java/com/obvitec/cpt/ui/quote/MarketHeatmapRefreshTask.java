package com.obvitec.cpt.ui.quote;

import org.jetbrains.annotations.NotNull;

/**
 * 市场热图数据源的 Runnable。
 *
 * 运行时仅读取数据源当前的回调，不做其他处理。
 */
public final class MarketHeatmapRefreshTask implements Runnable {
    @NotNull
    public final MarketHeatmapDataSource dataSource;

    public MarketHeatmapRefreshTask(@NotNull MarketHeatmapDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        // The field is read when run() executes, not at construction, so a callback set later is
        // the one seen.
        MarketHeatmapDataSource.Callback callback = this.dataSource.callback;
    }
}

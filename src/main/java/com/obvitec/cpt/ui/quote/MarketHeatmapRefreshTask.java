package com.obvitec.cpt.ui.quote;

import org.jetbrains.annotations.NotNull;

/**
 * 市场热图数据源的 Runnable。
 *
 * 运行时不做任何处理：数据源的回调是私有的，只读取它而不调用本来就没有效果。
 */
public final class MarketHeatmapRefreshTask implements Runnable {
    @NotNull
    public final MarketHeatmapDataSource dataSource;

    public MarketHeatmapRefreshTask(@NotNull MarketHeatmapDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        // The callback is private to the data source; reading it without calling it had no effect.
    }
}

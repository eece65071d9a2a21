/*
 * Provides the named SPUtils preference store for market heatmap settings on each call.
 */
package com.obvitec.cpt.ui.quote;

import kotlin.jvm.functions.Function0;

/**
 * 市场热图偏好存储提供者。
 *
 * Opens the same SPUtils store as MarketHeatmapPreferenceStore.
 */
public final class MarketHeatmapPreferenceSupplier implements Function0 {
    public MarketHeatmapPreferenceSupplier() {
    }

    @Override
    public Object invoke() {
        // The store is looked up by this name, so changing it would point at a different
        // preference file.
        return com.blankj.utilcode.util.SPUtils.getInstance("market_heatmap_pref");
    }

    public MarketHeatmapPreferenceSupplier(int i) {
    }
}

/*
 * Stores the heatmap's price side, period and dimension as enum names in their own
 * SharedPreferences file, and reads them back as a MarketHeatmapConfig. Each field is read on its
 * own, so a missing or unknown name falls back to that field's default without affecting the other
 * two.
 */
package com.obvitec.cpt.ui.quote

import com.blankj.utilcode.util.SPUtils
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapDimension
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPeriod
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPriceSide

internal object MarketHeatmapPreferenceStore {

    private const val PREFS_NAME = "market_heatmap_pref"

    private const val KEY_PRICE_SIDE = "price_side"
    private const val KEY_PERIOD = "period"
    private const val KEY_DIMENSION = "dimension"

    /**
     * Opened on first use rather than when the object loads.
     */
    private val prefs by lazy { SPUtils.getInstance(PREFS_NAME) }

    fun loadConfig(): MarketHeatmapConfig {
        // valueOf throws for a name that is not an enum constant, and runCatching turns that into
        // the BID default.
        val priceSide = runCatching {
            MarketHeatmapPriceSide.valueOf(prefs.getString(KEY_PRICE_SIDE, MarketHeatmapPriceSide.BID.name))
        }.getOrDefault(MarketHeatmapPriceSide.BID)

        val period = runCatching {
            // A stored "H2" is read as H1
            when (val raw = prefs.getString(KEY_PERIOD, MarketHeatmapPeriod.M15.name)) {
                "H2" -> MarketHeatmapPeriod.H1
                else -> MarketHeatmapPeriod.valueOf(raw)
            }
        }
            .getOrDefault(MarketHeatmapPeriod.M15)

        // An unknown stored dimension yields CHANGE.
        val dimension = runCatching {
            MarketHeatmapDimension.valueOf(prefs.getString(KEY_DIMENSION, MarketHeatmapDimension.CHANGE.name))
        }
            .getOrDefault(MarketHeatmapDimension.CHANGE)

        return MarketHeatmapConfig(
            priceSide = priceSide,
            period = period,
            dimension = dimension
        )
    }

    fun saveConfig(config: MarketHeatmapConfig) {
        // The true flag makes each put commit synchronously instead of applying in the background.
        prefs.put(KEY_PRICE_SIDE, config.priceSide.name, true)
        prefs.put(KEY_PERIOD, config.period.name, true)
        prefs.put(KEY_DIMENSION, config.dimension.name, true)
    }
}

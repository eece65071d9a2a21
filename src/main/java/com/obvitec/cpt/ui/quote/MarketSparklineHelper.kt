/*
 * Turns trend data into list-row points and colors. Points come from MarketSparklineCache first
 * and fall back to QuotesCacheUtil tickers priced by bid or ask, with at most the last 96 kept.
 * Color comes from the sign of last minus first point, or from a supplied change percent when
 * there are fewer than two points, mapped through ConfigUtil.
 */
package com.obvitec.cpt.ui.quote

import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.wsmanager.entity.TickerEntity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 报价列表 Mini 趋势图：取点与涨跌计算
 *
 * 优先级：内存 mini 趋势图缓存 → QuotesCacheUtil ticker 缓存
 */
object MarketSparklineHelper {

    /** 趋势图最多使用的点数 */
    const val MAX_INTERVAL_POINTS = 96

    fun getRecentPoints(symbol: String): List<Float> {
        val memPoints = MarketSparklineCache.getPoints(symbol)
        // A non-empty memory list wins even with one point; the ticker cache is read only when
        // memory has nothing.
        if (memPoints.isNotEmpty()) return memPoints.takeLast(MAX_INTERVAL_POINTS)

        val entities = QuotesCacheUtil.getInstance().getTickers(symbol).orEmpty()
        if (entities.isEmpty()) return emptyList()

        // Trimming happens before price parsing, so tickers without a parsable price leave fewer
        // than 96 points.
        return entities.takeLast(MAX_INTERVAL_POINTS).mapNotNull { getPrice(it) }
    }

    /**
     * 当前内存缓存的 Mini 趋势图点（最多 [MAX_INTERVAL_POINTS] 个）。
     */
    fun getCachedPoints(symbol: String): List<Float> =
        MarketSparklineCache.getPoints(symbol).takeLast(MAX_INTERVAL_POINTS)

    fun getPrice(tickerEntity: TickerEntity): Float? {
        // A null or blank bid falls back to ask; unparsable text gives null, which callers drop.
        return (tickerEntity.bid?.takeIf { it.isNotBlank() } ?: tickerEntity.ask)
            ?.toFloatOrNull()
    }

    fun getTrendState(symbol: String, fallbackPct: String?): Int {
        val points = getRecentPoints(symbol)
        return computeTrendState(points, fallbackPct)
    }

    /**
     * Unlike getTrendState, it skips the ticker cache, so a symbol with no memory points is
     * colored from fallbackPct.
     */
    fun getCachedTrendState(symbol: String, fallbackPct: String?): Int {
        return computeTrendState(getCachedPoints(symbol), fallbackPct)
    }

    /**
     * 根据内存缓存趋势点首尾计算涨跌幅（百分比）；点数不足 2 个或起点为 0 时返回 null。
     */
    fun getChangePercent(symbol: String?): BigDecimal? {
        val points = MarketSparklineCache.getPoints(symbol)
        if (points.size < 2) return null
        val start = BigDecimal.valueOf(points.first().toDouble())
        val end = BigDecimal.valueOf(points.last().toDouble())
        // A zero start would make the division fail.
        if (start.compareTo(BigDecimal.ZERO) == 0) return null
        // Example: first 2.0, last 2.5 gives 0.5 / 2.0 = 0.25000000 at 8 decimals, times 100 = 25.
        return end.subtract(start)
            .divide(start, 8, RoundingMode.HALF_UP)
            .multiply(BigDecimal(100))
    }

    /**
     * 根据趋势点首尾差计算涨跌颜色；点数不足时按 fallbackPct 计算。
     */
    private fun computeTrendState(points: List<Float>, fallbackPct: String?): Int {
        if (points.size >= 2) {
            val delta = points.last() - points.first()
            // Only the sign matters; passing "1", "-1" or "0" reuses the same color lookup as
            // percent strings.
            val trendValue = when {
                delta > 0 -> "1"
                delta < 0 -> "-1"
                else -> "0"
            }
            return ConfigUtil.getInstance().getChangeColorByValue(trendValue)
        }

        // A null fallback is treated as "0".
        return ConfigUtil.getInstance().getChangeColorByValue(fallbackPct ?: "0")
    }
}

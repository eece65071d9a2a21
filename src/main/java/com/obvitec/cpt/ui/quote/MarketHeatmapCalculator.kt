/*
 * Builds the market heatmap model from symbol quotes or precomputed metrics, and holds no state
 * between calls. The percent change is parsed from each symbol, filtered by the configured
 * dimension, ranked, and cut to TILE_LIMIT tiles. Each tile's area is its share of the total
 * absolute change, and its price is taken from the configured side. pickCoarseCandidates uses the
 * same filter and ranking but keeps up to CANDIDATE_LIMIT symbols. calcKLineChangePct and
 * toKLineEntities work out a change value from candle rows.
 */
package com.obvitec.cpt.ui.quote

import android.text.TextUtils
import com.github.jalvitra.klinechart.KLineEntity
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapDimension
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPriceSide
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.obvitec.cpt.util.FormatUtil
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs

object MarketHeatmapCalculator {

    const val TILE_LIMIT = 10
    const val CANDIDATE_LIMIT = 30

    /**
     * changePct is in percent points, so 1.25 means 1.25%; buildUiModel never reads klines.
     */
    data class SymbolMetric(
        val symbol: SymbolEntity,
        val changePct: Float,
        val klines: List<KLineEntity> = emptyList()
    )

    fun buildUiModelFromSymbols(
        symbols: List<SymbolEntity>,
        config: MarketHeatmapConfig
    ): MarketHeatmapUiModel {
        /**
         * A symbol whose percentage cannot be parsed is dropped rather than shown as zero.
         */
        val metrics = symbols.mapNotNull { symbol ->
            parsePctChange(symbol)?.let { pct ->
                SymbolMetric(symbol = symbol, changePct = pct)
            }
        }
        return buildUiModel(config, metrics)
    }

    fun buildUiModelFromMetrics(
        config: MarketHeatmapConfig,
        metrics: List<SymbolMetric>
    ): MarketHeatmapUiModel {
        return buildUiModel(config, metrics)
    }

    private fun buildUiModel(
        config: MarketHeatmapConfig,
        metrics: List<SymbolMetric>
    ): MarketHeatmapUiModel {
        // CHANGE keeps symbols with zero change, while GAIN and LOSS leave them out.
        val filtered = when (config.dimension) {
            MarketHeatmapDimension.CHANGE -> metrics
            MarketHeatmapDimension.GAIN -> metrics.filter { it.changePct > 0f }
            MarketHeatmapDimension.LOSS -> metrics.filter { it.changePct < 0f }
        }

        // Under LOSS the key is the magnitude, so -5 ranks above -2 and the steepest drops come
        // first.
        val sorted = filtered
            .sortedByDescending { toSortKey(it.changePct, config.dimension) }
            .take(TILE_LIMIT)

        // The floor keeps the division below finite when the list is empty or every change is
        // zero.
        val totalWeight = sorted.sumOf { abs(it.changePct).toDouble() }
            .toFloat()
            .coerceAtLeast(0.001f)

        // The legend covers only the tiles kept and falls back to 0 when none remain.
        val legendMin = sorted.minOfOrNull { it.changePct } ?: 0f
        val legendMax = sorted.maxOfOrNull { it.changePct } ?: 0f

        val tiles = sorted.map { metric ->
            val symbol = metric.symbol
            val direction = when {
                metric.changePct > 0f -> 1
                metric.changePct < 0f -> -1
                else -> 0
            }

            // areaWeight example: changes +3 and -1 give a total of 4, so the weights are 0.75 and
            // 0.25. A zero change still gets 0.001/total, so the weights can sum to slightly more
            // than 1.
            HeatmapTileUiModel(
                symbol = symbol.symbol,
                showName = symbol.displayName ?: "",
                changePct = metric.changePct,
                price = formatPrice(symbol, config.priceSide),
                areaWeight = abs(metric.changePct).coerceAtLeast(0.001f) / totalWeight,
                direction = direction,
                digits = symbol.digits
            )
        }

        return MarketHeatmapUiModel(
            config = config,
            updatedAtMillis = System.currentTimeMillis(),
            legendMinPct = legendMin,
            legendMaxPct = legendMax,
            tiles = tiles
        )
    }

    fun parsePctChange(symbol: SymbolEntity): Float? {
        return when {
            // pctStr is read as already in percent, while pct is a fraction scaled by 100, so
            // "0.0125" becomes 1.25. A parse failure yields null.
            !TextUtils.isEmpty(symbol.pctStr) -> runCatching { symbol.pctStr.toFloat() }.getOrNull()
            !TextUtils.isEmpty(symbol.pct) -> runCatching {
                BigDecimal(symbol.pct).multiply(BigDecimal(100)).toFloat()
            }.getOrNull()
            else -> null
        }
    }

    fun formatPctChange(changePct: Float): String {
        // A negative value carries its own minus from the format, and zero gets no sign. The
        // default locale may change the decimal separator.
        val sign = if (changePct > 0f) "+" else ""
        val plain = String.format(Locale.getDefault(), "%.2f%%", changePct)
        return FormatUtil.wrapLtr(sign + plain)
    }

    private fun formatPrice(symbol: SymbolEntity, priceSide: MarketHeatmapPriceSide): String {
        val raw = when (priceSide) {
            // The string field is used unless it is blank, and then the other field is tried.
            MarketHeatmapPriceSide.BID -> symbol.bidStr?.takeIf { it.isNotBlank() } ?: symbol.bid
            MarketHeatmapPriceSide.ASK -> symbol.askStr?.takeIf { it.isNotBlank() } ?: symbol.ask
        }.orEmpty()

        if (raw.isBlank()) return "--"
        // Rounds half up to the symbol's digits, so "1.23456" with 4 digits gives "1.2346". Text
        // that BigDecimal rejects is returned unchanged.
        return runCatching {
            BigDecimal(raw)
                .setScale(symbol.digits, RoundingMode.HALF_UP)
                .toPlainString()
        }.getOrDefault(raw)
    }

    fun calcKLineChangePct(klines: List<KLineEntity>): Float? {
        if (klines.isEmpty()) return null
        val last = klines.last()
        // With a single candle the change runs from its open to its close. Otherwise it compares
        // the last close with the previous close: 100 then 102 gives 2.0. A zero divisor yields
        // null.
        if (klines.size == 1) {
            if (last.openPrice == 0f) return null
            return ((last.closePrice - last.openPrice) / last.openPrice) * 100f
        }
        val prev = klines[klines.size - 2]
        if (prev.closePrice == 0f) return null
        return ((last.closePrice - prev.closePrice) / prev.closePrice) * 100f
    }

    fun pickCoarseCandidates(
        symbols: List<SymbolEntity>,
        dimension: MarketHeatmapDimension
    ): List<SymbolEntity> {
        return symbols
            .mapNotNull { symbol -> parsePctChange(symbol)?.let { symbol to it } }
            .filter {
                when (dimension) {
                    MarketHeatmapDimension.CHANGE -> true
                    MarketHeatmapDimension.GAIN -> it.second > 0f
                    MarketHeatmapDimension.LOSS -> it.second < 0f
                }
            }
            .sortedByDescending { toSortKey(it.second, dimension) }
            .take(CANDIDATE_LIMIT)
            .map { it.first }
    }

    private fun toSortKey(changePct: Float, dimension: MarketHeatmapDimension): Float {
        return when (dimension) {
            // GAIN only ever sees positive values, so its signed key orders the same way as the
            // magnitude.
            MarketHeatmapDimension.CHANGE -> abs(changePct)
            MarketHeatmapDimension.GAIN -> changePct
            MarketHeatmapDimension.LOSS -> abs(changePct)
        }
    }

    fun toKLineEntities(data: List<KLineRespEntity>): List<KLineEntity> {
        // A row whose price fields fail to convert is skipped, and the result is ordered by idx
        // whatever the input order.
        return data.mapNotNull { row ->
            runCatching {
                KLineEntity().apply {
                    idx = row.idx
                    setOpen(row.open.toFloat())
                    setClose(row.close.toFloat())
                    setHigh(row.high.toFloat())
                    setLow(row.low.toFloat())
                    setTimestamp(row.timestamp)
                    setDate(row.date)
                }
            }.getOrNull()
        }.sortedBy { it.idx }
    }
}

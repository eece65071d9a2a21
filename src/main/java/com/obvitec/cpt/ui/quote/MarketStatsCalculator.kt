package com.obvitec.cpt.ui.quote

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.model.BucketItem
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel
import java.math.BigDecimal

/**
 * Market statistics computed locally from the symbols' quotes.
 */
object MarketStatsCalculator {

    /** Bucket upper bounds in percent: <-5, -5..-3, -3..-1, -1..1, 1..3, 3..5, >5. */
    private val bucketBounds = listOf(-5.0, -3.0, -1.0, 1.0, 3.0, 5.0)

    /**
     * Today's change of [symbol] in percent, from its pctStr text (pct is the fraction); zero when missing or not a number.
     */
    fun getChangeRate(symbol: SymbolEntity): BigDecimal {
        val pct = symbol.pctStr
        if (pct.isNullOrBlank()) return BigDecimal.ZERO
        return runCatching { BigDecimal(pct.replace("%", "").trim()) }.getOrDefault(BigDecimal.ZERO)
    }

    /**
     * Rise/fall distribution of [symbols] over seven change buckets, with the down, flat and up
     * counts and the down and up shares in percent.
     */
    fun calcDistribution(symbols: List<SymbolEntity>): MarketDistributionUiModel {
        val counts = IntArray(bucketBounds.size + 1)
        var down = 0
        var flat = 0
        var up = 0
        for (symbol in symbols) {
            val rate = getChangeRate(symbol)
            when (rate.signum()) {
                -1 -> down++
                0 -> flat++
                else -> up++
            }
            val value = rate.toDouble()
            val index = bucketBounds.indexOfFirst { value < it }.let { if (it < 0) bucketBounds.size else it }
            counts[index]++
        }
        val buckets = counts.mapIndexed { index, count ->
            BucketItem(
                label = MarketQuoteServiceBridge.bucketLabel(index),
                count = count,
                tone = MarketQuoteServiceBridge.resolveTone(null, index)
            )
        }
        val total = symbols.size
        val share = { value: Int -> if (total == 0) 0f else value.toFloat() / total * 100f }
        return MarketDistributionUiModel(
            updatedAtMillis = System.currentTimeMillis(),
            buckets = buckets,
            downCount = down,
            downPercent = share(down),
            flatCount = flat,
            upCount = up,
            upPercent = share(up),
            totalCount = total
        )
    }
}

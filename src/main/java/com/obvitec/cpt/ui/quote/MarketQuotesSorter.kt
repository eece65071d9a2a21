package com.obvitec.cpt.ui.quote

import com.obvitec.cpt.entity.SymbolEntity
import java.math.BigDecimal

/**
 * Sorting of quote rows by a header column. Tapping a column cycles descending, ascending and
 * unsorted; tapping another column starts again at descending.
 */
object MarketQuotesSorter {

    enum class SortField {
        NONE,
        NAME,
        SELL_PRICE,
        BUY_PRICE,
        TODAY_ROSE,
        SPREAD,
        HIGH,
        LOW,
        TIME,
        TREND,
        AMPLITUDE
    }

    enum class SortType {
        DEFAULT,
        ASC,
        DESC
    }

    /**
     * The sort after [clicked] is tapped while [current] is sorted by [type]. An unsorted result
     * comes back as NONE with DEFAULT.
     */
    fun nextSortState(current: SortField, clicked: SortField, type: SortType): Pair<SortField, SortType> {
        if (clicked == SortField.NONE) return SortField.NONE to SortType.DEFAULT
        if (clicked != current || type == SortType.DEFAULT) return clicked to SortType.DESC
        return when (type) {
            SortType.DESC -> clicked to SortType.ASC
            else -> SortField.NONE to SortType.DEFAULT
        }
    }

    /**
     * A sorted copy of [symbols]; NONE or DEFAULT keep the given order. Rows without a value for
     * the field go last in either direction.
     */
    fun sortSymbols(symbols: List<SymbolEntity>, field: SortField, type: SortType): List<SymbolEntity> {
        if (field == SortField.NONE || type == SortType.DEFAULT) return symbols.toList()
        if (field == SortField.NAME) {
            val byName = symbols.sortedBy { (it.symbol ?: "").lowercase() }
            return if (type == SortType.ASC) byName else byName.reversed()
        }
        val (withValue, withoutValue) = symbols.map { it to sortValue(it, field) }.partition { it.second != null }
        val sorted = withValue.sortedBy { it.second }.map { it.first }
        return (if (type == SortType.ASC) sorted else sorted.reversed()) + withoutValue.map { it.first }
    }

    private fun sortValue(symbol: SymbolEntity, field: SortField): BigDecimal? = when (field) {
        SortField.SELL_PRICE -> decimal(symbol.bid)
        SortField.BUY_PRICE -> decimal(symbol.ask)
        SortField.TODAY_ROSE -> decimal(symbol.pct)
        SortField.SPREAD -> decimal(symbol.spreadDiff)
        SortField.HIGH -> decimal(symbol.high)
        SortField.LOW -> decimal(symbol.low)
        SortField.TIME -> BigDecimal.valueOf(symbol.lasttime)
        SortField.TREND -> MarketSparklineHelper.getChangePercent(symbol.symbol)
        SortField.AMPLITUDE -> MarketSectorCalculator.calculateAmplitude(symbol)
        else -> null
    }

    private fun decimal(value: String?): BigDecimal? {
        if (value.isNullOrBlank()) return null
        return runCatching { BigDecimal(value.replace("%", "").trim()) }.getOrNull()
    }
}

/*
 * Holds the watchlist's current sort field and direction, and applies them after an optional
 * case-insensitive text filter on display name or symbol.
 */
package com.obvitec.cpt.ui.quote.watchlist.domain

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.MarketQuotesSorter

class WatchlistSortPolicy(
    var field: MarketQuotesSorter.SortField = MarketQuotesSorter.SortField.NONE,
    var type: MarketQuotesSorter.SortType = MarketQuotesSorter.SortType.DEFAULT
) {

    fun filterAndSort(
        symbols: List<SymbolEntity>,
        query: String?
    ): List<SymbolEntity> {
        // A null or blank query skips filtering.
        val filtered = if (query.isNullOrBlank()) {
            symbols
        } else {
            symbols.filter { item ->
                item.displayName?.contains(query, ignoreCase = true) == true ||
                        item.symbol?.contains(query, ignoreCase = true) == true
            }
        }
        return MarketQuotesSorter.sortSymbols(filtered, field, type)
    }

    fun applySortField(field: MarketQuotesSorter.SortField) {
        // The next field and type come from MarketQuotesSorter, based on the current field and
        // type and the requested field, and are replaced together.
        val nextState = MarketQuotesSorter.nextSortState(this.field, field, type)
        this.field = nextState.first
        this.type = nextState.second
    }
}

/*
 * Holds a category's symbols and whether they form the user's collected list, which decides where
 * the repository saves them.
 */
package com.obvitec.cpt.ui.quote.watchlist.domain

import com.obvitec.cpt.entity.SymbolEntity

data class WatchlistCollection(
    val collected: Boolean,
    val symbols: List<SymbolEntity>
) {

    fun hasCollectedSymbols(): Boolean {
        return collected && symbols.isNotEmpty()
    }

    fun isNotCollected(): Boolean {
        return !collected
    }

    /**
     * Merges in place on the held list and returns that same list.
     */
    fun mergedSymbols(): List<SymbolEntity> {
        WatchlistTickerMerger.mergeTickers(symbols)
        return symbols
    }
}

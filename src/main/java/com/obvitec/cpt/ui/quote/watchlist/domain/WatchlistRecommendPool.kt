/*
 * Keeps a pool of suggested symbols and a window of at most limit of them shown as
 * recommendations, each carrying a checked flag. Replacing or refreshing resets the window to the
 * first limit entries, all checked; rotation moves the window forward, and toggling flips single
 * entries. getCheckedSymbols returns the checked entries with non-blank symbols.
 */
package com.obvitec.cpt.ui.quote.watchlist.domain

import com.obvitec.cpt.entity.SymbolEntity

class WatchlistRecommendPool(
    val allSymbols: MutableList<SymbolEntity> = mutableListOf(),
    private val limit: Int = DEFAULT_LIMIT
) {

    var selected: List<SymbolEntity> = emptyList()
        private set

    fun replaceSymbols(symbols: List<SymbolEntity>): List<SymbolEntity> {
        allSymbols.clear()
        allSymbols.addAll(symbols)
        updateSelection()
        return selected
    }

    fun refreshRecommended(): List<SymbolEntity> {
        updateSelection()
        return selected
    }

    // Moves to the next batch of symbols after the last selected one, wrapping around
    fun rotateSelection(): List<SymbolEntity> {
        // With an empty pool or window, the window stays empty.
        if (allSymbols.isEmpty() || selected.isEmpty()) {
            selected = emptyList()
            return selected
        }
        val lastSymbol = selected.last().symbol
        // E.g. pool of 10, window of 3 ending at index 8 gives indices 9, 0, 1; if that last
        // symbol is no longer in the pool, rotation starts after index 0.
        var holderIndex = allSymbols.indexOfFirst { it.symbol == lastSymbol }
        if (holderIndex < 0) {
            holderIndex = 0
        }
        val rotated = mutableListOf<SymbolEntity>()
        selected.indices.forEach { offset ->
            rotated += allSymbols[(holderIndex + offset + 1) % allSymbols.size]
        }
        // Rotated entries are checked again, so earlier unchecks do not carry over.
        rotated.forEach { it.isChecked = true }
        selected = rotated
        return selected
    }

    fun getCheckedSymbols(): List<SymbolEntity> {
        val result = mutableListOf<SymbolEntity>()
        selected.forEach { symbol ->
            if (symbol.isChecked && !symbol.symbol.isNullOrBlank()) {
                result += symbol
            }
        }
        return result
    }

    fun toggleSelected(position: Int): List<SymbolEntity> {
        // Out-of-range positions leave the window unchanged.
        if (position !in selected.indices) {
            return selected
        }
        selected[position].isChecked = !selected[position].isChecked
        return selected
    }

    fun hasRecommendations(): Boolean = getCheckedSymbols().isNotEmpty()

    private fun updateSelection() {
        allSymbols.forEach { it.isChecked = true }
        // Every pool entry is checked, not only the window; with limit 8, a pool of 12 gives its
        // first 8 and a pool of 5 gives all 5.
        selected = allSymbols.take(allSymbols.size.coerceAtMost(limit))
    }

    companion object {
        private const val DEFAULT_LIMIT = 8
    }
}

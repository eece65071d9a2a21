/*
 * Wraps CacheUtil around two per-category symbol lists keyed by the category's API type.
 * getCachedSymbols, cacheSymbols and removeCache use the favorite list. getStoredSymbols,
 * saveSymbols and clearCache use the suggest list, so each method pair touches only its own store.
 */
package com.obvitec.cpt.ui.quote.watchlist.data

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.util.CacheUtil

class WatchlistLocalDataSource {

    fun getCachedSymbols(category: WatchlistCategory): List<SymbolEntity>? {
        return CacheUtil.getInstance().getFavoriteSymbols(category.getApiType())
    }

    fun getStoredSymbols(category: WatchlistCategory): List<SymbolEntity>? {
        return CacheUtil.getInstance().getSuggestSymbols(category.getApiType())
    }

    fun cacheSymbols(category: WatchlistCategory, symbols: List<SymbolEntity>) {
        CacheUtil.getInstance().setFavoriteSymbols(category.getApiType(), symbols)
    }

    fun saveSymbols(category: WatchlistCategory, symbols: List<SymbolEntity>) {
        CacheUtil.getInstance().setSuggestSymbols(category.getApiType(), symbols)
    }

    /**
     * Overwrites the suggest list with an empty one instead of removing it, which differs from how
     * removeCache clears favorites.
     */
    fun clearCache(category: WatchlistCategory) {
        CacheUtil.getInstance().setSuggestSymbols(category.getApiType(), listOf())
    }

    fun removeCache(category: WatchlistCategory) {
        CacheUtil.getInstance().clearFavoriteSymbols(category.getApiType())
    }
}

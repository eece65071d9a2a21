/*
 * Coordinates watchlist data between a remote source and a local store, picking which local copy
 * applies by login state. Remote fetches of a category's public collection are written to local
 * storage before the caller sees the result, while suggestion fetches are filtered against symbols
 * the caller already holds. Local reads prefer the cached list for a logged-in user with an active
 * account and fall back to stored symbols; saves send collected lists to the cache and all others
 * to plain storage.
 */
package com.obvitec.cpt.ui.quote.watchlist.data

import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistApiContext
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCollection
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistTickerMerger
import com.obvitec.cpt.util.UserUtil

/**
 * The host is only used to build the default remote data source.
 */
class WatchlistRepository(
    host: AppFragment<*>,
    local: WatchlistLocalDataSource = WatchlistLocalDataSource(),
    remote: WatchlistRemoteDataSource = WatchlistRemoteDataSource(host)
) {

    private val localDataSource: WatchlistLocalDataSource = local
    private val remoteDataSource: WatchlistRemoteDataSource = remote

    fun fetchCollection(
        category: WatchlistCategory,
        onResult: (Result<WatchlistCollection>) -> Unit
    ) {
        // Saving happens before onResult, so the callback already sees the new local copy; a
        // failed result skips the save and is passed on unchanged.
        remoteDataSource.loadPublicCollection(WatchlistApiContext.forCategory(category)) { result ->
            if (result.isSuccess) {
                saveCollection(category, result.getOrThrow())
            }
            onResult(result)
        }
    }

    fun fetchFilteredSymbols(
        category: WatchlistCategory,
        exclude: List<SymbolEntity>,
        onResult: (Result<List<SymbolEntity>>) -> Unit
    ) {
        // Matches by symbol string, e.g. remote [A, B, C] with exclude [B] gives [A, C]; onResult
        // fires once, from either the success or the failure branch.
        remoteDataSource.loadSuggestSymbols(WatchlistApiContext.forCategory(category)) { result ->
            if (result.isSuccess) {
                // Drop remote symbols that are already in the excluded list
                val filtered = result.getOrThrow().filterNot { remote ->
                    exclude.any { it.symbol == remote.symbol }
                }
                onResult(Result.success(filtered))
            }
            result.exceptionOrNull()?.let { onResult(Result.failure(it)) }
        }
    }

    fun addSymbols(
        category: WatchlistCategory,
        symbols: List<String>,
        onResult: (Result<Unit>) -> Unit
    ) {
        // Local storage is not touched here, so the cached list stays as it was until the next
        // fetch or save.
        remoteDataSource.addSymbols(category, symbols, onResult)
    }

    fun loadCollection(category: WatchlistCategory): WatchlistCollection? {
        // A logged-out user loses the category's cache, so a collected list is only ever read
        // while logged in.
        if (!UserUtil.getInstance().isLoggedIn()) {
            localDataSource.removeCache(category)
        }
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().activeAccount != null) {
            val cached = localDataSource.getCachedSymbols(category)
            if (!cached.isNullOrEmpty()) {
                // Copied into a new ArrayList so the merge works on that copy, not on the list the
                // data source returned.
                val symbols = ArrayList(cached)
                WatchlistTickerMerger.mergeTickers(symbols)
                return WatchlistCollection(collected = true, symbols = symbols)
            }
        }

        // Reached when logged out, when there is no active account, or when the cache is empty.
        val stored = localDataSource.getStoredSymbols(category)
        if (!stored.isNullOrEmpty()) {
            val symbols = ArrayList(stored)
            WatchlistTickerMerger.mergeTickers(symbols)
            return WatchlistCollection(collected = false, symbols = symbols)
        }
        return null
    }

    fun saveCollection(category: WatchlistCategory, collection: WatchlistCollection) {
        // A collected list only replaces the cache and leaves the stored symbols alone.
        if (collection.collected) {
            localDataSource.cacheSymbols(category, collection.symbols)
            return
        }
        // A non-collected list drops the cache first and, for a logged-in user, also calls
        // clearCache before it is saved as stored symbols.
        localDataSource.removeCache(category)
        if (UserUtil.getInstance().isLoggedIn()) {
            localDataSource.clearCache(category)
        }
        localDataSource.saveSymbols(category, collection.symbols)
    }
}

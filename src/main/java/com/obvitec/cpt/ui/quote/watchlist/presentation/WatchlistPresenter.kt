/*
 * Runs the watchlist screen for one category: it loads collections from the repository and keeps
 * either the collected symbols or, when none are collected, a recommendation pool. Each change
 * reaches a single listener as a WatchlistUiState. Local data is applied at once, then the remote
 * fetch result replaces it. Content states are rebuilt from the stored symbols, the sort policy
 * and the current keyword on each publish. Ticker merges change entities in place, so
 * refreshContent is needed to show them.
 */
package com.obvitec.cpt.ui.quote.watchlist.presentation

import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.MarketQuotesSorter
import com.obvitec.cpt.ui.quote.watchlist.WatchlistSparklineHelper
import com.obvitec.cpt.ui.quote.watchlist.trendSymbolKeys
import com.obvitec.cpt.ui.quote.watchlist.data.WatchlistRepository
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCollection
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistRecommendPool
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistSortPolicy
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistTickerMerger
import com.obvitec.cpt.util.UserUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 自选表 MVP Presenter
 */
class WatchlistPresenter(
    host: AppFragment<*>,
    val category: WatchlistCategory,
    private val sortEnabled: Boolean,
    private val repository: WatchlistRepository = WatchlistRepository(host),
    private val recommendPool: WatchlistRecommendPool = WatchlistRecommendPool(),
    private val sortPolicy: WatchlistSortPolicy = WatchlistSortPolicy(),
) {

    /**
     * Copy-on-write, so readers iterating the list get a stable snapshot while applyCollection
     * clears and refills it.
     */
    private val symbols = CopyOnWriteArrayList<SymbolEntity>()
    /**
     * Sent out with each Content state; applyCollection and resetSmartRecommend set it back to
     * null.
     */
    private var smartRecommend: List<SymbolEntity>? = null
    private var filterKeyword: String? = null
    /**
     * The single receiver of all states; when it is null, states are dropped.
     */
    private var stateListener: ((WatchlistUiState) -> Unit)? = null


    fun setStateListener(listener: ((WatchlistUiState) -> Unit)?) {
        stateListener = listener
    }

    /**
     * Returns the live, unsorted and unfiltered list, not the published view.
     */
    fun getSymbols(): List<SymbolEntity> = symbols

    fun setFilterKeyword(keyword: String?) {
        // The keyword only narrows what is published; the stored symbols stay whole.
        filterKeyword = keyword
        publishContent()
    }

    fun changeSortField(field: MarketQuotesSorter.SortField) {
        // When sorting is disabled the call does nothing and emits no state.
        if (!sortEnabled) return
        sortPolicy.applySortField(field)
        publishContent()
    }

    fun load() {
        // Loading goes out first; a local collection replaces it at once with Content or
        // Recommend, and the remote fetch later overwrites that or reports Error.
        emitState(WatchlistUiState.Loading)
        repository.loadCollection(category)?.let { applyCollection(it, fromCache = false) }
        repository.fetchCollection(category, ::onLoadResult)
    }

    fun reload() {
        load()
    }

    fun refresh() {
        // Unlike load, this shows no Loading state, and a failed fetch keeps the current view.
        repository.loadCollection(category)?.let { applyCollection(it, fromCache = false) }
        repository.fetchCollection(category, ::onRefreshResult)
    }

    fun refreshRecommend() {
        // A new page is rotated in, published, and then its sparklines are prefetched.
        recommendPool.rotateSelection()
        publishRecommend()
        prefetchTrendSparklines(recommendPool.selected)
    }

    fun onRecommendTabSelected(position: Int) {
        recommendPool.toggleSelected(position)
        publishRecommend()
    }

    fun addSelectedToWatchlist(
        onNeedLogin: () -> Unit,
        onEmptySelection: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // The login check runs before the selection check, so a logged-out user never sees the
        // empty-selection callback.
        if (!UserUtil.getInstance().isLoggedIn()) {
            onNeedLogin()
            return
        }
        val checked = recommendPool.getCheckedSymbols()
        if (checked.isEmpty()) {
            onEmptySelection()
            return
        }
        // Symbols with a null code are dropped; on failure an Error state is emitted and onSuccess
        // is not called.
        repository.addSymbols(
            category,
            checked.mapNotNull { it.symbol },
        ) { result -> onActionResult(onSuccess, result) }
    }

    fun mergeTickerData() {
        // In recommendation mode only the visible recommend page gets fresh tickers; otherwise the
        // collected and smart-recommend entities do. No state is emitted here.
        if (symbols.isEmpty()) {
            recommendPool.selected.forEach { WatchlistTickerMerger.mergeTicker(it) }
        } else {
            symbols.forEach { WatchlistTickerMerger.mergeTicker(it) }
            smartRecommend?.forEach { WatchlistTickerMerger.mergeTicker(it) }
        }
    }

    fun refreshContent() {
        publishContent()
    }

    private fun onLoadResult(result: Result<WatchlistCollection>) {
        result.onSuccess { applyCollection(it, fromCache = true) }
        result.onFailure { emitState(WatchlistUiState.Error(it.message)) }
    }

    private fun onRefreshResult(result: Result<WatchlistCollection>) {
        // Refresh failures are ignored without emitting a state.
        result.onSuccess { applyCollection(it, fromCache = true) }
    }

    fun applyCollection(collection: WatchlistCollection, fromCache: Boolean) {
        // With nothing collected, the held list is emptied and the collection's symbols become
        // recommendations, so mergeTickerData switches to the pool.
        if (!collection.hasCollectedSymbols()) {
            symbols.clear()
            smartRecommend = null
            recommendPool.replaceSymbols(collection.symbols)
            publishRecommend()
            prefetchTrendSparklines(recommendPool.selected)
            return
        }
        symbols.clear()
        symbols.addAll(collection.mergedSymbols())
        smartRecommend = null
        publishContent()
    }

    fun resetSmartRecommend(keepSymbols: Boolean) {
        smartRecommend = null
    }

    private fun publishRecommend() {
        emitState(
            WatchlistUiState.Recommend(
                page = recommendPool.selected,
                canSubmit = recommendPool.hasRecommendations(),
            ),
        )
    }

    private fun prefetchTrendSparklines(items: List<SymbolEntity>) {
        // The helper is not called when no item gives a trend key.
        val keys = items.trendSymbolKeys().takeIf { it.isNotEmpty() } ?: return
        WatchlistSparklineHelper.prefetchTrendSymbolKeys(category, keys)
    }

    private fun publishContent() {
        emitState(
            WatchlistUiState.Content(
                symbols = sortPolicy.filterAndSort(symbols.toList(), filterKeyword),
                smartRecommend = smartRecommend,
                sortField = sortPolicy.field,
                sortType = sortPolicy.type,
            ),
        )
    }

    private fun onActionResult(onSuccess: () -> Unit, result: Result<Unit>) {
        result.onSuccess { onSuccess() }
        result.onFailure { emitState(WatchlistUiState.Error(it.message)) }
    }

    private fun emitState(state: WatchlistUiState) {
        stateListener?.invoke(state)
    }
}

/*
 * Prefetches sparkline trend data for symbol keys. A key is skipped when the cache does not need
 * it refreshed or when a request for it is already running. inFlightKeys is shared across calls
 * under a lock: keys are added before a request and removed in its callback. When nothing is
 * requested, onComplete is posted to the main thread; otherwise it runs from the request callback.
 */
package com.obvitec.cpt.ui.quote.watchlist

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.MarketQuoteServiceBridge
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper
import com.obvitec.cpt.ui.quote.MarketSparklineCache
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistApiContext
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory

object WatchlistSparklineHelper {

    /**
     * Guarded by synchronizing on the set itself. add returns false for a key already in flight,
     * which drops that key from the request.
     */
    private val inFlightKeys = mutableSetOf<String>()

    /** 預取走勢：只請求需要刷新且未在請求中的 key。 */
    fun prefetchTrendSymbolKeys(
        category: WatchlistCategory,
        symbols: List<String>,
        onComplete: (() -> Unit)? = null
    ) {
        if (!MarketQuotesColumnHelper.hasTrendConfigured()) {
            onComplete?.let { MarketQuoteServiceBridge.postToMain(it) }
            return
        }
        // For example, [" EURUSD", "EURUSD", ""] becomes ["EURUSD"] before the cache and in-flight
        // filters are applied.
        val keys = symbols.map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .filter { MarketSparklineCache.needsRefresh(it) }
            .filter { key -> synchronized(inFlightKeys) { inFlightKeys.add(key) } }
        if (keys.isEmpty()) {
            onComplete?.let { MarketQuoteServiceBridge.postToMain(it) }
            return
        }
        // preferStock is true only for the STOCK category.
        MarketQuoteServiceBridge.requestTrendDetached(
            symbols = keys,
            accountId = resolveCategoryAccountId(category),
            preferStock = category == WatchlistCategory.STOCK
        ) {
            // Removing the keys lets later calls request the same keys again.
            synchronized(inFlightKeys) {
                inFlightKeys.removeAll(keys.toSet())
            }
            onComplete?.invoke()
        }
    }

    fun prefetchTrendIfNeeded(category: WatchlistCategory, symbols: List<SymbolEntity>, onComplete: (() -> Unit)? = null) {
        prefetchTrendSymbolKeys(category, symbols.trendSymbolKeys(), onComplete)
    }

    /** 走勢預取使用的 accountId：優先取 WatchlistApiContext，為空時回退默認值。 */
    fun resolveCategoryAccountId(category: WatchlistCategory): String {
        // A blank accountId counts as missing, and a null fallback becomes an empty string.
        return WatchlistApiContext.forCategory(category).accountId?.takeIf { it.isNotBlank() }
            ?: MarketQuoteServiceBridge.resolveAccountId().orEmpty()
    }

}

/*
 * Static wrappers, callable from Java, around WatchlistRecommendPool that pick and rotate the
 * recommended symbols, plus a trend prefetch handed to WatchlistSparklineHelper. Each call builds
 * a fresh pool from the list it is given, so nothing is kept between calls.
 */
package com.obvitec.cpt.ui.quote.watchlist

import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistRecommendPool

/**
 * 自选推荐：分页、换一批与走势预取。
 */
object WatchlistRecommendUi {

    @JvmStatic
    fun firstPage(pool: List<SymbolEntity>): List<SymbolEntity> {
        val domainPool = WatchlistRecommendPool(pool.toMutableList())
        domainPool.refreshRecommended()
        return domainPool.selected
    }

    @JvmStatic
    fun rotateBatch(pool: List<SymbolEntity>, currentPage: List<SymbolEntity>): List<SymbolEntity> {
        val domainPool = WatchlistRecommendPool(
            allSymbols = pool.toMutableList(),
            limit = currentPage.size.coerceAtLeast(1)
        )
        domainPool.replaceSymbols(pool)
        return domainPool.rotateSelection()
    }

    @JvmStatic
    fun prefetchTrend(
        fragment: AppFragment<*>,
        symbols: List<SymbolEntity>,
        onComplete: Runnable?
    ) {
        val category = WatchlistCategory.FOREX_CFD
        WatchlistSparklineHelper.prefetchTrendIfNeeded(category, symbols) {
            onComplete?.run()
        }
    }
}

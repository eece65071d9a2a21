/*
 * Lists the four screen states the watchlist presenter emits: Loading, sorted Content with
 * optional smart recommendations, Error with a possibly null message, and a Recommend page used
 * when nothing is collected.
 */
package com.obvitec.cpt.ui.quote.watchlist.presentation

import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.MarketQuotesSorter

/**
 * 自选表页面 UI 状态（MVP）
 */
sealed class WatchlistUiState {

    object Loading : WatchlistUiState()

    data class Content(
        val symbols: List<SymbolEntity>,
        val smartRecommend: List<SymbolEntity>?,
        val sortField: MarketQuotesSorter.SortField,
        val sortType: MarketQuotesSorter.SortType,
    ) : WatchlistUiState()

    data class Error(val message: String?) : WatchlistUiState()

    data class Recommend(
        val page: List<SymbolEntity>,
        val canSubmit: Boolean,
    ) : WatchlistUiState()
}

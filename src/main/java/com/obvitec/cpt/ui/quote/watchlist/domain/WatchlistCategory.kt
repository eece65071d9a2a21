package com.obvitec.cpt.ui.quote.watchlist.domain

/**
 * The two watchlists: forex and CFD symbols, and stocks. appCategory is the quotes page code for
 * the list (99901, 99902); the api type is the type the watchlist requests and caches use.
 */
enum class WatchlistCategory(val appCategory: Int, private val type: String) {
    FOREX_CFD(99901, "forex+cfd"),
    STOCK(99902, "stock");

    fun getApiType(): String = type

    companion object {
        /** The category for a quotes page code, or null for any other code. */
        fun fromAppCategory(appCategory: Int): WatchlistCategory? =
            values().firstOrNull { it.appCategory == appCategory }
    }
}

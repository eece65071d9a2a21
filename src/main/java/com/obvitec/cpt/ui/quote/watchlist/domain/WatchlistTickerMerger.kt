/*
 * Copies the latest cached ticker onto a SymbolEntity in place, so its quote fields show current
 * prices; mergeTickers does this for every entry and returns the same list.
 */
package com.obvitec.cpt.ui.quote.watchlist.domain

import android.text.TextUtils
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.util.QuotesCacheUtil
import java.math.BigDecimal

object WatchlistTickerMerger {

    fun mergeTicker(entity: SymbolEntity) {
        // With no cached ticker for the symbol, the entity is left unchanged.
        val ticker = QuotesCacheUtil.getInstance().getLatestTicker(entity.symbol) ?: return
        entity.apply {
            ask = ticker.ask
            bid = ticker.bid
            askStr = ticker.ask
            bidStr = ticker.bid
            high = ticker.high
            low = ticker.low
            highStr = ticker.high
            lowStr = ticker.low
            spreadDiff = ticker.spreadDiff
            lasttime = ticker.time * 1000
            // An empty rose keeps the previous pct and pctStr values.
            if (!TextUtils.isEmpty(ticker.rose)) {
                pct = ticker.rose
                // Turns rose into a percent string: a rose of 0.0123 gives 1.2300.
                pctStr = BigDecimal(ticker.rose).multiply(BigDecimal(100)).toPlainString()
            }
        }
    }

    fun mergeTickers(symbols: List<SymbolEntity>): List<SymbolEntity> {
        symbols.forEach { mergeTicker(it) }
        return symbols
    }
}

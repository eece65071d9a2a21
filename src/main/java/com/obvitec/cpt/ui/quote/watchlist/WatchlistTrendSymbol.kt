/*
 * Picks a trimmed, non-blank key for each symbol entity, using symbol before symbolId, and returns
 * the distinct keys in first-seen order.
 */
package com.obvitec.cpt.ui.quote.watchlist

import com.obvitec.cpt.entity.SymbolEntity

internal fun SymbolEntity.trendSymbolKey(): String? {
    return symbol?.trim()?.takeIf { it.isNotEmpty() }
        ?: symbolId?.trim()?.takeIf { it.isNotEmpty() }
}

internal fun List<SymbolEntity>.trendSymbolKeys(): List<String> {
    return mapNotNull { it.trendSymbolKey() }.distinct()
}

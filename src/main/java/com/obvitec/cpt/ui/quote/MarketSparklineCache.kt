/*
 * Keeps a process-wide in-memory map from normalized symbol to its trend points and the time they
 * were stored. Every read and write goes through normalizeSymbol, so " eurusd.ins" and "EURUSD"
 * share one entry. Callers ask needsRefresh or selectStaleSymbols what to fetch, then store
 * results with putPoints or putAllPoints, which restart the expiry clock.
 */
package com.obvitec.cpt.ui.quote

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 报价列表 Mini 趋势图：内存 mini 趋势图缓存
 */
object MarketSparklineCache {

    private data class TrendEntry(
        val points: List<Float>,
        val fetchedAtMs: Long
    )

    /**
     * Keys are always normalized symbols; the concurrent map allows reads and writes from
     * different threads without extra locking.
     */
    private val cache = ConcurrentHashMap<String, TrendEntry>()

    /** 趋势缓存有效期（15 分钟） */
    private const val TTL_MS = 15 * 60 * 1000L

    const val POLL_INTERVAL_MS = 60_000L

    /** 去除首尾空白、去掉 .ins 后缀并转为大写；空值返回 null */
    fun normalizeSymbol(symbol: String?): String? {
        if (symbol.isNullOrBlank()) return null
        var s = symbol.trim()
        if (s.endsWith(".ins", ignoreCase = true)) {
            // Example: " ab.INS " trims to "ab.INS", loses the four-character suffix and becomes
            // "AB".
            s = s.substring(0, s.length - 4)
        }
        return s.uppercase(Locale.US)
    }

    fun getPoints(symbol: String?): List<Float> {
        val key = normalizeSymbol(symbol) ?: return emptyList()
        return cache[key]?.points ?: emptyList()
    }

    fun hasTrend(symbol: String?): Boolean = getPoints(symbol).size >= 2

    fun putPoints(symbol: String, points: List<Float>) {
        val key = normalizeSymbol(symbol) ?: return
        // Overwrites any existing entry, so its TTL restarts from now.
        cache[key] = TrendEntry(points = points, fetchedAtMs = System.currentTimeMillis())
    }

    fun putAllPoints(entries: Map<String, List<Float>>) {
        // One timestamp for the whole batch, so these entries all expire together.
        val now = System.currentTimeMillis()
        entries.forEach { (symbol, points) ->
            val key = normalizeSymbol(symbol) ?: return@forEach
            cache[key] = TrendEntry(points = points, fetchedAtMs = now)
        }
    }

    /** 数据点不足，或缓存超过 [TTL_MS] 需重新拉取 */
    fun needsRefresh(symbol: String?): Boolean {
        // A blank symbol reports false, so it is never selected for fetching.
        val key = normalizeSymbol(symbol) ?: return false
        val entry = cache[key] ?: return true
        // Fewer than two points counts as stale even when the entry is fresh.
        if (entry.points.size < 2) return true
        return isExpired(entry)
    }

    /** 去除空白并去重后，仅返回需重新拉取的 symbol（数据点不足或已过期） */
    fun selectStaleSymbols(symbols: List<String>): List<String> =
        symbols
            .mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() } }
            .distinct()
            .filter { symbol -> needsRefresh(symbol) }

    fun anyNeedsRefresh(symbols: Collection<String>): Boolean =
        symbols.any { needsRefresh(it) }

    /**
     * Uses >=, so an entry exactly 15 minutes old is already expired.
     */
    private fun isExpired(entry: TrendEntry): Boolean =
        System.currentTimeMillis() - entry.fetchedAtMs >= TTL_MS

    fun clear() {
        cache.clear()
    }
}

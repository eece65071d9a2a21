/*
 * Keeps a process-wide cache of up to eight news entities, evicting the least recently used first.
 * cacheNews returns the key that getCachedNews later resolves, and every map access holds one
 * lock.
 */
package com.obvitec.cpt.ui.home

import com.obvitec.cpt.entity.CompanyNewsEntity

internal object CompanyNewsDetailStore {
    private const val MAX_CACHE_SIZE = 8

    private val LOCK = Any()
    // Access-ordered map; the oldest entries are trimmed beyond MAX_CACHE_SIZE
    private val cache = LinkedHashMap<String, CompanyNewsEntity>(MAX_CACHE_SIZE, 0.75f, true)

    fun getCachedNews(key: String?): CompanyNewsEntity? {
        if (key.isNullOrEmpty()) {
            return null
        }
        return synchronized(LOCK) {
            cache[key]
        }
    }

    fun cacheNews(news: CompanyNewsEntity): String {
        // An entity without an id gets a key built from System.nanoTime().
        val key = news.id?.toString() ?: "tmp-${System.nanoTime()}"
        synchronized(LOCK) {
            cache[key] = news
            // Iteration starts at the least recently used entry, and the loop removes from the
            // head until at most eight remain.
            val iterator = cache.entries.iterator()
            while (cache.size > MAX_CACHE_SIZE && iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }
        return key
    }
}

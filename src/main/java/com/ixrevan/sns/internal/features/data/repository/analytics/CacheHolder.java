/*
 * Wraps one LogCache in a public final field that is set once at construction.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.internal.log.cacher.LogCache;

public final class CacheHolder {

    public final LogCache cache;

    public CacheHolder(LogCache logCache) {
        this.cache = logCache;
    }
}

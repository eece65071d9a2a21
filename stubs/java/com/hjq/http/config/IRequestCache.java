/** Stand-in for com.hjq.http (not served by any registry here): the cache mode of a request. */
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

/**
 * Chooses whether a request may be answered from the response cache.
 */
public interface IRequestCache {

    default CacheMode getMode() {
        return CacheMode.DEFAULT;
    }
}

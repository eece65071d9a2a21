/** Stand-in for com.hjq.http (not served by any registry here): cache modes. */
package com.hjq.http.model;

/**
 * Cache modes an Api or server may name. This stand-in keeps no response cache: every request
 * goes to the network whatever its mode.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    USE_CACHE_ONLY
}

package com.braze.events

import com.braze.models.Banner

/**
 * A snapshot of the banners that have been synced from the server on a given timestamp.
 *
 * @property banners A map of banner placement IDs to their corresponding [Banner] objects.
 * @property lastSyncAt The timestamp of the last sync.
 */
data class BannersCacheSnapshot(
    val banners: Map<String, Banner>,
    val lastSyncAt: Long?,
)

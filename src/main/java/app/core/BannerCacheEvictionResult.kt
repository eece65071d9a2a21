/*
 * Pairs the banners kept after a cache eviction pass with the banners that pass removed.
 */
package app.core

internal data class BannerCacheEvictionResult(
    val remainingBanners: List<Banner>,
    val evictedBanners: ArrayList<Banner>,
)

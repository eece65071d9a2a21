package app.core

/**
 * An event indicating that a banners request succeeded.
 */
data class BannersRequestSuccessEvent(
    val request: BannerRequest
)

package com.braze.events

import com.braze.models.Banner

/**
 * Represents events related to banners.
 */
sealed class BannersEvent : ChannelEventCachePolicy() {
    /**
     * Triggered when the banners are synced from the server.
     * @param cacheSnapshot The snapshot of the cached banners, including the banners and the last sync time.
     */
    data class CacheLoad(
        val cacheSnapshot: BannersCacheSnapshot,
    ) : BannersEvent()

    /**
     * Triggered when the locally cached banners should be immediately yielded to all the subscribers.
     * @param cacheSnapshot The snapshot of the cached banners, including the banners and the last sync time.
     */
    data class CacheReplay(
        val cacheSnapshot: BannersCacheSnapshot,
    ) : BannersEvent()

    /**
     * Triggered when the banners are updated.
     * @param cacheSnapshot The snapshot of the cached banners, including the updated banners and the last retrieved time.
     * @param reason The reason for the update.
     */
    data class DataUpdated(
        val cacheSnapshot: BannersCacheSnapshot,
        val reason: ChannelUpdateReason,
    ) : BannersEvent()

    /**
     * Triggered when a banner receives a click action.
     * @param banner The banner that was clicked.
     * @param buttonId The id of the button that was clicked.
     * @param action The action associated with the click.
     */
    data class ClickEvent(
        val banner: Banner,
        val buttonId: String?,
        val action: AnalyticsAction,
    ) : BannersEvent()

    /**
     * Triggered when a banner receives an impression.
     * @param banner The banner that received the impression.
     * @param action The action associated with the impression.
     */
    data class ImpressionEvent(
        val banner: Banner,
        val action: AnalyticsAction,
    ) : BannersEvent()

    /**
     * Triggered when a banner is dismissed by the user.
     * @param banner The banner that was dismissed.
     * @param action The action associated with the banner being dismissed.
     */
    data class DismissEvent(
        val banner: Banner,
        val action: AnalyticsAction,
    ) : BannersEvent()

    /**
     * Triggered when an error occurs.
     * @param reason The reason for the error, ie 'server responded with error code 500'.
     * @param retryState The state of the retry.
     */
    data class ErrorEvent(
        val reason: ChannelErrorReason,
        val retryState: RetryState,
    ) : BannersEvent()
}

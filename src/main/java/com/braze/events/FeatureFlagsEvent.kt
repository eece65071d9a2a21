/*
 * Feature flag counterpart of ContentCardsEvent, with the same cache, update and error cases but
 * typed to FeatureFlagsCacheSnapshot.
 */
package com.braze.events

import com.braze.models.FeatureFlag

sealed class FeatureFlagsEvent : ChannelEventCachePolicy() {
    data class CacheLoad(val cacheSnapshot: FeatureFlagsCacheSnapshot) : FeatureFlagsEvent()
    data class CacheReplay(val cacheSnapshot: FeatureFlagsCacheSnapshot) : FeatureFlagsEvent()
    data class DataUpdated(
        val cacheSnapshot: FeatureFlagsCacheSnapshot,
        val reason: ChannelUpdateReason,
    ) : FeatureFlagsEvent()

    /**
     * Flags have only an impression case here, with no dismiss or click events, unlike content
     * cards.
     */
    data class ImpressionEvent(val flag: FeatureFlag, val action: AnalyticsAction) : FeatureFlagsEvent()
    data class ErrorEvent(
        val reason: ChannelErrorReason,
        val retryState: RetryState,
    ) : FeatureFlagsEvent()
}

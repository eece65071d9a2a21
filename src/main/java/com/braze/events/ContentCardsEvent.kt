/*
 * Defines every content card channel event as one sealed hierarchy, so an exhaustive `when` over
 * ContentCardsEvent must handle each case.
 */
package com.braze.events

import com.braze.models.cards.Card

sealed class ContentCardsEvent : ChannelEventCachePolicy() {
    /**
     * CacheLoad and CacheReplay carry the same snapshot type and differ only by class, so handlers
     * must branch on type.
     */
    data class CacheLoad(val cacheSnapshot: ContentCardsCacheSnapshot) : ContentCardsEvent()
    data class CacheReplay(val cacheSnapshot: ContentCardsCacheSnapshot) : ContentCardsEvent()
    data class DataUpdated(
        val cacheSnapshot: ContentCardsCacheSnapshot,
        val reason: ChannelUpdateReason,
    ) : ContentCardsEvent()

    /**
     * Impression, dismiss and click share one shape: the affected card plus its AnalyticsAction.
     */
    data class ImpressionEvent(val card: Card, val action: AnalyticsAction) : ContentCardsEvent()
    data class DismissEvent(val card: Card, val action: AnalyticsAction) : ContentCardsEvent()
    data class ClickEvent(val card: Card, val action: AnalyticsAction) : ContentCardsEvent()
    data class ErrorEvent(
        val reason: ChannelErrorReason,
        val retryState: RetryState,
    ) : ContentCardsEvent()
}

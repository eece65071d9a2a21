package com.braze.events

import com.braze.models.cards.Card

/**
 * A snapshot of the Content Cards that have been synced from the server on a given timestamp.
 *
 * @property cards A list of [Card] objects.
 * @property lastSyncAt The timestamp of the last sync.
 */
data class ContentCardsCacheSnapshot(
    val cards: List<Card>,
    val lastSyncAt: Long?,
)

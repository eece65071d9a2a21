/*
 * Logs one impression for a card. Depending on card.G(), it builds either a regular or a control
 * impression analytics event and passes it to card.A0, together with the event queue and an
 * ENQUEUED ImpressionEvent. It then marks the card as viewed in storage. Any Exception from these
 * steps is caught and logged as a warning instead of being rethrown.
 */
package app.core

import com.braze.events.AnalyticsAction
import com.braze.events.ContentCardsEvent
import com.braze.models.cards.Card
import com.braze.storage.ICardStorageProvider
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope

class CardImpressionLogger(
  private val card: Card,
  private val eventQueue: EventQueue,
  private val cardSink: CardEventSink,
  private val cardStorage: ICardStorageProvider,
) {
  suspend fun logImpression(scope: CoroutineScope) {
    try {
      // Control cards get a control impression instead of a regular one
      if (!card.G()) {
        scope.brazelog(V) { impressionLogMessage(card) }
        card.A0(
          eventQueue,
          AnalyticsEvent.cardImpression(card.id),
          ContentCardsEvent.ImpressionEvent(card, AnalyticsAction.ENQUEUED),
        )
      } else {
        scope.brazelog(V) { controlImpressionLogMessage(card) }
        card.A0(
          eventQueue,
          AnalyticsEvent.controlCardImpression(card.id),
          ContentCardsEvent.ImpressionEvent(card, AnalyticsAction.ENQUEUED),
        )
      }
      // This runs only when A0 returns normally in either branch, so a failed enqueue leaves the
      // card unmarked in storage.
      cardStorage.markCardAsViewed(card.id)
    } catch (e: Exception) {
      // The caller gets no failure signal, and only this warning records the failure.
      scope.brazelog(W, e) { failureLogMessage(card) }
    }
  }

  companion object {
    private fun impressionLogMessage(card: Card) = "Logging impression event for card with id: ${card.id}"

    private fun controlImpressionLogMessage(card: Card) = "Logging control impression event for card with id: ${card.id}"

    private fun failureLogMessage(card: Card) = "Failed to log card impression for card id: ${card.id}"
  }
}

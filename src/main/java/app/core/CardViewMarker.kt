/*
 * Passes the card id to P on the Braze instance, then sets the view state's viewed flag while
 * holding the shared ViewImpressionTracker lock.
 */
package app.core

import com.braze.Braze
import android.view.View
import kotlin.concurrent.withLock

class CardViewMarker(
    private val view: View,
    private val cardId: String,
    private val viewState: ViewState,
) {

    suspend fun markViewed() {
        Braze.getInstance(view.context).P(cardId)
        ViewImpressionTracker.lock.withLock {
            viewState.viewed = true
        }
    }
}

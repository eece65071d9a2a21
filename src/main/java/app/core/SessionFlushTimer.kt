/*
 * Waits SessionManager.flushDelay, logs, then asks Braze for an immediate data flush. If the
 * coroutine is cancelled during the delay, the flush is skipped.
 */
package app.core

import com.braze.Braze
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.delay

class SessionFlushTimer(
  private val sessionManager: SessionManager,
) {
  suspend fun flush() {
    delay(SessionManager.flushDelay)
    SessionManager.brazelog { flushMessage() }
    Braze.getInstance(sessionManager.context).requestImmediateDataFlush()
  }

  companion object {
    private fun flushMessage() = "Requesting data flush on internal session close flush timer."
  }
}

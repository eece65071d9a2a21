/*
 * Switches to the BrazeCoroutineScope.d context, calls onSuccess with the Braze instance there,
 * and suspends until that call returns.
 */
package app.core

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.IValueCallback
import kotlinx.coroutines.withContext

class ValueCallbackDispatcher(
    private val callback: IValueCallback<Braze>,
    private val braze: Braze,
) {

    suspend fun dispatch() = withContext(BrazeCoroutineScope.d) { callback.onSuccess(braze) }
}

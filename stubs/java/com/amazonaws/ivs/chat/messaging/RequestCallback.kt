/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging

import com.amazonaws.ivs.chat.messaging.entities.ChatError

/**
 * The server's answer to one request: confirmed with its result, or rejected with an error.
 */
interface RequestCallback<RequestType, ResponseType> {
    fun onConfirmed(request: RequestType, response: ResponseType)

    fun onRejected(request: RequestType, error: ChatError)
}

/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging

/**
 * Hands a fetched token, or the failure to fetch one, back to the room.
 */
interface ChatTokenCallback {
    fun onSuccess(chatToken: ChatToken)

    fun onFailure(throwable: Throwable)
}

/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging.requests

/**
 * The action a request asks of the chat server, sent as its "Action" field.
 */
enum class RequestAction {
    SEND_MESSAGE,
    DELETE_MESSAGE,
    DISCONNECT_USER,
}

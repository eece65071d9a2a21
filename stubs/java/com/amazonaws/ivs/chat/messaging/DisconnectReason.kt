/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here). */
package com.amazonaws.ivs.chat.messaging

/**
 * Why a room disconnected: the app asked, the server closed, or the socket or token failed.
 */
enum class DisconnectReason {
    CLIENT_DISCONNECT,
    SERVER_DISCONNECT,
    SOCKET_ERROR,
}

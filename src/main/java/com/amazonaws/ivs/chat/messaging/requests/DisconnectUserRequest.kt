/*
 * Describes disconnecting a chat user, with an optional reason and a random per-instance request
 * id.
 */
package com.amazonaws.ivs.chat.messaging.requests

import java.util.UUID

data class DisconnectUserRequest(
    val userId: String,
    val reason: String? = null
) {
    internal val action = RequestAction.DISCONNECT_USER
    val requestId = UUID.randomUUID().toString()
}

/* Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here): what a room receives. */
package com.amazonaws.ivs.chat.messaging.entities

/** A user as the chat server describes a message's sender. */
data class ChatUser(
    val userId: String?,
    val attributes: Map<String, String>?,
)

/** A chat message. requestId is set on the sender's own message. */
data class ChatMessage(
    val id: String?,
    val requestId: String?,
    val content: String?,
    val attributes: Map<String, String>?,
    val sender: ChatUser,
)

/** A named event sent to the room. */
data class ChatEvent(
    val id: String?,
    val requestId: String?,
    val eventName: String?,
    val attributes: Map<String, String>?,
)

/** A message was deleted. */
data class DeleteMessageEvent(
    val id: String?,
    val requestId: String?,
    val messageId: String?,
    val reason: String?,
)

/** A user was disconnected from the room. */
data class DisconnectUserEvent(
    val id: String?,
    val requestId: String?,
    val userId: String?,
    val reason: String?,
)

/** The server rejected a request. */
data class ChatError(
    val requestId: String?,
    val errorCode: Int,
    val errorMessage: String?,
)

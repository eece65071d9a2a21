/*
 * Callbacks for IVS chat room events: connection changes, received and deleted messages,
 * disconnected users, custom events, rejected sends or actions, and token failures. Each method
 * has an empty default body, so an implementation overrides only the events it handles.
 */
package com.obvitec.cpt.live.chat

import com.amazonaws.ivs.chat.messaging.DisconnectReason
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent

interface IvsChatListener {

    fun onConnecting() = Unit

    fun onConnected() = Unit

    fun onDisconnected(reason: DisconnectReason) = Unit

    fun onUserDisconnected(event: DisconnectUserEvent) = Unit

    fun onMessageReceived(message: ChatMessage) = Unit

    fun onMessageDeleted(event: DeleteMessageEvent) = Unit

    fun onEventReceived(event: ChatEvent) = Unit

    fun onSendRejected(error: ChatError) = Unit

    fun onActionRejected(action: String, error: ChatError) = Unit

    fun onTokenError(throwable: Throwable) = Unit
}

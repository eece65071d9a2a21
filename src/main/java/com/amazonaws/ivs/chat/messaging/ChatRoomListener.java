package com.amazonaws.ivs.chat.messaging;

import com.amazonaws.ivs.chat.messaging.entities.ChatEvent;
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage;
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent;
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent;

import org.jetbrains.annotations.NotNull;

/**
 * The ChatRoomListener interface is implemented by classes that are
 * interested in the callbacks that represent operations on chat rooms.
 *
 * @see ChatRoom
 */
public interface ChatRoomListener {
    /**
     * Called when an event was received.
     *
     * @param chatRoom The room.
     * @param event    The event.
     */
    void onEventReceived(@NotNull ChatRoom chatRoom, @NotNull ChatEvent event);

    /**
     * Called when a message was received.
     *
     * @param chatRoom The room.
     * @param message  The message.
     */
    void onMessageReceived(@NotNull ChatRoom chatRoom, @NotNull ChatMessage message);

    /**
     * Called when a message was deleted.
     *
     * @param chatRoom The room.
     * @param event    The event.
     */
    void onMessageDeleted(@NotNull ChatRoom chatRoom, @NotNull DeleteMessageEvent event);

    /**
     * Called when a user was disconnected.
     *
     * @param chatRoom The room.
     * @param event    The event.
     */
    void onUserDisconnected(@NotNull ChatRoom chatRoom, @NotNull DisconnectUserEvent event);

    /**
     * Called when the room is connected.
     *
     * @param chatRoom The room.
     */
    void onConnected(@NotNull ChatRoom chatRoom);

    /**
     * Called when the room is disconnected.
     *
     * @param chatRoom The room.
     * @param reason   The disconnect reason.
     */
    void onDisconnected(@NotNull ChatRoom chatRoom, @NotNull DisconnectReason reason);

    /**
     * Called when the room is connecting.
     *
     * @param chatRoom The room.
     */
    void onConnecting(@NotNull ChatRoom chatRoom);

}

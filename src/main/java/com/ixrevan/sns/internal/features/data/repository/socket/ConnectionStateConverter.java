package com.ixrevan.sns.internal.features.data.repository.socket;

/**
 * Maps the socket's internal lifecycle state to the public connection state: only CONNECTED is
 * connected, every other state counts as disconnected.
 */
public final class ConnectionStateConverter {
    public final WebSocketRepository$ConnectionState convert(WebSocketRepositoryImpl$State state) {
        return state == WebSocketRepositoryImpl$State.CONNECTED
                ? WebSocketRepository$ConnectionState.CONNECTED
                : WebSocketRepository$ConnectionState.DISCONNECTED;
    }
}

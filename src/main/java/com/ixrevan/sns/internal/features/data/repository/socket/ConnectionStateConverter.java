package com.ixrevan.sns.internal.features.data.repository.socket;

/**
 * Maps the socket's internal lifecycle state to the public connection state: only CONNECTED is
 * connected, every other state counts as disconnected.
 */
public final class ConnectionStateConverter {
    public final ConnectionState convert(WebSocketState state) {
        return state == WebSocketState.CONNECTED
                ? ConnectionState.CONNECTED
                : ConnectionState.DISCONNECTED;
    }
}

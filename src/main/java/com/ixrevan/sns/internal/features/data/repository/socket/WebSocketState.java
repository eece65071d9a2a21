/*
 * Tracks a socket's lifecycle in four states; isDisconnected is true only for DISCONNECTED, so
 * DEFAULT and DISCONNECTING both count as not disconnected.
 */
package com.ixrevan.sns.internal.features.data.repository.socket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WebSocketState {
    DEFAULT,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WebSocketState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isDisconnected() {
        return this == DISCONNECTED;
    }
}

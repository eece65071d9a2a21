/*
 * Lists the two connection states exposed to callers, with entries built once from values() and
 * returned by each getEntries call.
 */
package com.ixrevan.sns.internal.features.data.repository.socket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}

package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Phase of a pending location-services check.
 *
 * - {@link #Idle}: no check in flight, or the last one was resolved.
 * - {@link #CheckRequested}: a check is pending and the settings dialog may be shown.
 * - {@link #AwaitingSettingsReturn}: the user was sent to the system location settings
 *   and the state is re-checked when the screen resumes.
 */
public enum LocationServiceController$Phase {
    Idle,
    CheckRequested,
    AwaitingSettingsReturn;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LocationServiceController$Phase> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two outcomes, CANCELLED and ACTION, with getEntries exposing a cached EnumEntries list in
 * declaration order.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ErrorOutcome {
    CANCELLED,
    ACTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ErrorOutcome> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Five steps in declaration order: IDLE, LISTENING, READING, SUCCESS, ERROR. getEntries returns a
 * cached EnumEntries view in that order.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ReadingStep {
    IDLE,
    LISTENING,
    READING,
    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReadingStep> getEntries() {
        return $ENTRIES;
    }
}

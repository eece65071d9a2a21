/*
 * Three face-icon states. getEntries returns one EnumEntries list that is built once from
 * values().
 */
package com.ixrevan.sns.internal.features.presentation.prooface;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Liveness3dFaceIcon {
    APPROVED,
    PENDING,
    REJECTED;

    /**
     * Built once when the class loads, so getEntries does not copy the values array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Liveness3dFaceIcon> getEntries() {
        return $ENTRIES;
    }
}

package com.ixrevan.sns.internal.features.presentation.prooface;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SNSLiveness3dFaceViewModel$Icon {
    APPROVED,
    PENDING,
    REJECTED;

    /**
     * Built once from values(), so getEntries returns the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SNSLiveness3dFaceViewModel$Icon> getEntries() {
        return $ENTRIES;
    }
}

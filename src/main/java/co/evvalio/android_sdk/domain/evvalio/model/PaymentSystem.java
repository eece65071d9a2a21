/*
 * Lists the three card networks, VISA, MASTER_CARD and AMEX, and exposes them as a Kotlin
 * EnumEntries list.
 */
package co.evvalio.android_sdk.domain.evvalio.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentSystem {
    VISA,
    MASTER_CARD,
    AMEX;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on each
     * call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PaymentSystem> getEntries() {
        return ENTRIES;
    }
}

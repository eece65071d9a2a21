/*
 * Lists two digest algorithms; each constant keeps its standard name string in value, so SHA_256
 * gives "SHA-256".
 */
package co.evvalio.android_sdk.data.common.encoder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Algorithm {
    SHA_1("SHA-1"),
    SHA_256("SHA-256");

    /**
     * Built once when the enum loads, so getEntries hands back this one list rather than the fresh
     * array that values() returns on each call.
     */
    private static final EnumEntries<Algorithm> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    Algorithm(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<Algorithm> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}

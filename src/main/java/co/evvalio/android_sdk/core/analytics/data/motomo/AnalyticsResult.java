/*
 * Success or failure outcome of an analytics event, each paired with the lowercase string that
 * getValue returns.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics event result status
 */
public enum AnalyticsResult {
    SUCCESS("success"),
    FAILURE("failure");

    /**
     * Built once from values() when the enum loads, so getEntries returns the same two-element
     * list in declaration order on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    AnalyticsResult(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<AnalyticsResult> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}

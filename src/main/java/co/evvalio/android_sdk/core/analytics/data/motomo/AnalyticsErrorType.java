/*
 * Error categories for analytics events, each holding the snake_case string, ending in _error,
 * that getValue returns.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Types of errors that can be tracked in analytics.
 */
public enum AnalyticsErrorType {
    NETWORK("network_error"),
    SERVER("server_error"),
    UNKNOWN("unknown_error");

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list of all
     * three constants, in declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    AnalyticsErrorType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<AnalyticsErrorType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}

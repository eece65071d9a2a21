/*
 * Lists the analytics providers the SDK supports, which is only MATOMO; getEntries returns them
 * from a list built once from values().
 */
package co.evvalio.android_sdk.core.analytics.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enumeration of supported analytics providers.
 */
public enum AnalyticsType {
    MATOMO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AnalyticsType> getEntries() {
        return $ENTRIES;
    }
}

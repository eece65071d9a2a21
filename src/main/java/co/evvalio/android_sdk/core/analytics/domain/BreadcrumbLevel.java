/*
 * Four breadcrumb severities in rising order from DEBUG to ERROR; getEntries returns them in that
 * order from a list built once when the enum loads.
 */
package co.evvalio.android_sdk.core.analytics.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Log severity levels for breadcrumbs.
 */
public enum BreadcrumbLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BreadcrumbLevel> getEntries() {
        return $ENTRIES;
    }
}

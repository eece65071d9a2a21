/*
 * Holds the two category strings, "click" and "view", for Matomo events; callers read the static
 * constants, and the private constructor leaves INSTANCE as the only object of this class.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Constants for Matomo analytics event categories.
 */
@StabilityInferred(parameters = 1)
public final class MatomoAnalyticsEventCategory {
    public static final int $stable = 0;

    @NotNull public static final String CLICK = "click";
    @NotNull public static final String VIEW = "view";
    @NotNull public static final MatomoAnalyticsEventCategory INSTANCE = new MatomoAnalyticsEventCategory();

    private MatomoAnalyticsEventCategory() {
    }
}

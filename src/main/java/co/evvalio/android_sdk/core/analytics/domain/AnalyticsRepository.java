package co.evvalio.android_sdk.core.analytics.domain;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstraction for analytics logging backends.
 */
public interface AnalyticsRepository {

    /**
     * Sends an analytics event with the given parameters.
     *
     * @param queryParams Key-value pairs to attach to the analytics event.
     * @param event Optional event name.
     */
    void logEvent(@NotNull Map<String, String> queryParams, @Nullable String event);
}

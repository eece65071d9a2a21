/*
 * Supplies fixed build-time settings as two static lookup tables, one of class availability flags
 * and one of manifest metadata values. Each call builds a new HashMap, so a caller may modify the
 * result without affecting later calls.
 */
package io.sentry.android.core;

import java.util.HashMap;
import java.util.Map;

/** Generated build-time Sentry configuration. */
public final class SentryGeneratedBuildTimeOptions {
  private SentryGeneratedBuildTimeOptions() {}

  /**
   * Keys are binary class names, so nested classes use the $ separator; a name absent here gives
   * null from get, not false.
   */
  public static Map<String, Boolean> getClassAvailability() {
    final Map<String, Boolean> map = new HashMap<>();
    map.put("androidx.compose.ui.node.Owner", true);
    map.put("androidx.core.view.ScrollingView", true);
    map.put("androidx.fragment.app.FragmentManager$FragmentLifecycleCallbacks", true);
    map.put("androidx.lifecycle.Lifecycle", true);
    map.put("io.sentry.android.distribution.DistributionIntegration", false);
    map.put("io.sentry.android.fragment.FragmentLifecycleIntegration", true);
    map.put("io.sentry.android.replay.ReplayIntegration", true);
    map.put("io.sentry.android.timber.SentryTimberIntegration", true);
    map.put("io.sentry.compose.gestures.ComposeGestureTargetLocator", true);
    map.put("io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter", true);
    map.put("timber.log.Timber", true);
    return map;
  }

  /**
   * Values are mixed types that callers must cast: Boolean flags, String values and a Float rate.
   */
  public static Map<String, Object> getManifestMetadata() {
    final Map<String, Object> map = new HashMap<>();
    map.put("io.sentry.attach-screenshot", true);
    map.put("io.sentry.attach-view-hierarchy", true);
    map.put("io.sentry.auto-init", false);
    map.put(
        "io.sentry.dsn",
        "YOUR_SENTRY_DSN");
    map.put(
        "io.sentry.gradle-plugin-integrations",
        "AppStartInstrumentation,ComposeInstrumentation,DatabaseInstrumentation,FileIOInstrumentation,LogcatInstrumentation,OkHttpInstrumentation,SourceContext");
    // The f suffix boxes this as a Float, so casting it to Double would fail.
    map.put("io.sentry.traces.sample-rate", 1.0f);
    map.put("io.sentry.traces.user-interaction.enable", true);
    return map;
  }
}

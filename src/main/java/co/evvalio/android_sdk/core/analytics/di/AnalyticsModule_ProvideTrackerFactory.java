/*
 * Supplies the Matomo Tracker by passing a Context from its provider to
 * AnalyticsModule.provideTracker. The module instance stays fixed, while the Context is resolved
 * again on each get(). The result passes a non-null check before it is returned.
 */
package co.evvalio.android_sdk.core.analytics.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

/**
 * Scoped to EvvalioSDKScope, so the component caches one Tracker per scope. get() itself calls the
 * module again each time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
public final class AnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, contextProvider);
  }

  public static Tracker provideTracker(AnalyticsModule instance, Context context) {
    // checkNotNullFromProvides throws if provideTracker returns null, so injection fails here
    // instead of handing out a null Tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(context));
  }
}

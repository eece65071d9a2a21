/*
 * Builds MatomoAnalyticsRepositoryImpl for dependency injection from a Matomo Tracker and a
 * Logger, each taken from its own Provider. get() resolves both providers and passes them to
 * newInstance, so every call yields a new repository; the scope metadata names no scope, so
 * nothing here caches it.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MatomoAnalyticsRepositoryImpl_Factory implements Factory<MatomoAnalyticsRepositoryImpl> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Logger> loggerProvider;

  public MatomoAnalyticsRepositoryImpl_Factory(Provider<Tracker> trackerProvider,
      Provider<Logger> loggerProvider) {
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MatomoAnalyticsRepositoryImpl get() {
    // Tracker is resolved before Logger, in the constructor's argument order.
    return newInstance(trackerProvider.get(), loggerProvider.get());
  }

  public static MatomoAnalyticsRepositoryImpl_Factory create(Provider<Tracker> trackerProvider,
      Provider<Logger> loggerProvider) {
    return new MatomoAnalyticsRepositoryImpl_Factory(trackerProvider, loggerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static MatomoAnalyticsRepositoryImpl newInstance(Tracker tracker, Logger logger) {
    return new MatomoAnalyticsRepositoryImpl(tracker, logger);
  }
}

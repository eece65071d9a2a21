package co.evvalio.android_sdk.core.analytics.data.sentry;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names EvvalioSDKScope, so the component keeps one SentryAnalytics per scope. This
 * factory itself builds a new one on every get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
public final class SentryAnalytics_Factory implements Factory<SentryAnalytics> {
  private final Provider<Logger> loggerProvider;

  public SentryAnalytics_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SentryAnalytics get() {
    return newInstance(loggerProvider.get());
  }

  public static SentryAnalytics_Factory create(Provider<Logger> loggerProvider) {
    return new SentryAnalytics_Factory(loggerProvider);
  }

  public static SentryAnalytics newInstance(Logger logger) {
    return new SentryAnalytics(logger);
  }
}

/*
 * The component calls create once with the providers, then calls get each time a use case is
 * injected. newInstance is the single construction path, so get and any direct caller build the
 * use case the same way.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an AuthorizeGooglePayUseCase from the evvalio repository, error analytics and logger
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeGooglePayUseCase_Factory implements Factory<AuthorizeGooglePayUseCase> {
  /**
   * Held as providers so that the dependencies are resolved at each get call rather than when the
   * factory is built.
   */
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public AuthorizeGooglePayUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthorizeGooglePayUseCase get() {
    // Each call yields a new use case. Sharing of the repository, analytics or logger comes only
    // from how those providers are bound; for example, LoggerModule scopes Logger to
    // EvvalioSDKScope.
    return newInstance(evvalioRepositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static AuthorizeGooglePayUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    return new AuthorizeGooglePayUseCase_Factory(evvalioRepositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  public static AuthorizeGooglePayUseCase newInstance(EvvalioRepository evvalioRepository,
      ErrorAnalytics errorAnalytics, Logger logger) {
    return new AuthorizeGooglePayUseCase(evvalioRepository, errorAnalytics, logger);
  }
}

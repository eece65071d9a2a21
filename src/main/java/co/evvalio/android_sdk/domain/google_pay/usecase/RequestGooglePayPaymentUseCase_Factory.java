/*
 * Dagger factory that assembles RequestGooglePayPaymentUseCase from the Google Pay repository,
 * error analytics and the logger. The component builds it through create, which keeps the three
 * providers, and calls get for each injection; get resolves every provider and hands the values to
 * newInstance.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestGooglePayPaymentUseCase_Factory implements Factory<RequestGooglePayPaymentUseCase> {
  /**
   * Providers, not instances, are kept so each get call resolves the current bindings; under
   * LoggerModule the Logger is scoped to EvvalioSDKScope and so is shared within that component.
   */
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public RequestGooglePayPaymentUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestGooglePayPaymentUseCase get() {
    // Resolution order follows the constructor: repository, analytics, logger.
    return newInstance(googlePayRepositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static RequestGooglePayPaymentUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    return new RequestGooglePayPaymentUseCase_Factory(googlePayRepositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  /**
   * Lets callers build the use case directly from instances they already hold, without going
   * through the providers.
   */
  public static RequestGooglePayPaymentUseCase newInstance(GooglePayRepository googlePayRepository,
      ErrorAnalytics errorAnalytics, Logger logger) {
    return new RequestGooglePayPaymentUseCase(googlePayRepository, errorAnalytics, logger);
  }
}

/*
 * Builds GooglePayAvailabilityViewModel for Dagger from four providers. On each get(), it pulls
 * one value from each provider and passes them to newInstance(), which calls the view model
 * constructor. create() only wraps the providers in a factory. No provider is read until get(), so
 * dependencies are resolved when a view model is requested, not when the factory is built.
 */
package co.evvalio.android_sdk.presentation.google_pay;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayAvailabilityViewModel_Factory implements Factory<GooglePayAvailabilityViewModel> {
  private final Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

  private final Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * Each call builds a separate view model because newInstance() uses new. The four provider calls
   * are evaluated left to right, in constructor argument order, before the constructor runs.
   */
  @Override
  public GooglePayAvailabilityViewModel get() {
    return newInstance(canUseGooglePayUseCaseProvider.get(), getAllowedPaymentMethodsUseCaseProvider.get(), loggerProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * Only stores the providers, so building the factory triggers no dependency resolution.
   */
  public GooglePayAvailabilityViewModel_Factory(Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.canUseGooglePayUseCaseProvider = canUseGooglePayUseCaseProvider;
    this.getAllowedPaymentMethodsUseCaseProvider = getAllowedPaymentMethodsUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on each call and does not touch
   * the providers.
   */
  public static GooglePayAvailabilityViewModel_Factory create(
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GooglePayAvailabilityViewModel_Factory(canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, loggerProvider, errorAnalyticsProvider);
  }

  /**
   * Path for callers that already hold resolved dependencies. Its parameters follow the view model
   * constructor's order, which get() also relies on.
   */
  public static GooglePayAvailabilityViewModel newInstance(
      CanUseGooglePayUseCase canUseGooglePayUseCase,
      GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase, Logger logger,
      ErrorAnalytics errorAnalytics) {
    return new GooglePayAvailabilityViewModel(canUseGooglePayUseCase, getAllowedPaymentMethodsUseCase, logger, errorAnalytics);
  }
}

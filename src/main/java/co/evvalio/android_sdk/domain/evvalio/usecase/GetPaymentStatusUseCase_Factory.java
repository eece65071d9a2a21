/*
 * Dagger factory for GetPaymentStatusUseCase, which needs only the payment repository and error
 * analytics. The constructor stores the two Providers, and get resolves them on each call. It then
 * hands them to newInstance, which calls the use-case constructor with the repository first and
 * analytics second.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentStatusUseCase_Factory implements Factory<GetPaymentStatusUseCase> {
  private final Provider<EvvalioRepository> repositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public GetPaymentStatusUseCase_Factory(Provider<EvvalioRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public GetPaymentStatusUseCase get() {
    // Every call produces a new GetPaymentStatusUseCase, and the factory keeps no instance between
    // calls.
    return newInstance(repositoryProvider.get(), errorAnalyticsProvider.get());
  }

  public static GetPaymentStatusUseCase_Factory create(
      Provider<EvvalioRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GetPaymentStatusUseCase_Factory(repositoryProvider, errorAnalyticsProvider);
  }

  public static GetPaymentStatusUseCase newInstance(EvvalioRepository repository,
      ErrorAnalytics errorAnalytics) {
    return new GetPaymentStatusUseCase(repository, errorAnalytics);
  }
}

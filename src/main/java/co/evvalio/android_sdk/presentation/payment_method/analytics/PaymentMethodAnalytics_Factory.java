/*
 * Supplies PaymentMethodAnalytics objects to the Dagger graph. create() wraps a provider of
 * TrackAnalyticsEventUseCase. Each get() pulls a use case from that provider and hands it to
 * newInstance, which calls the constructor. Callers that already hold a use case can call
 * newInstance directly.
 */
package co.evvalio.android_sdk.presentation.payment_method.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodAnalytics_Factory implements Factory<PaymentMethodAnalytics> {
  /**
   * The provider is kept unresolved, so no use case is fetched until get() runs.
   */
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public PaymentMethodAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public PaymentMethodAnalytics get() {
    // A new PaymentMethodAnalytics is constructed on every call.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static PaymentMethodAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new PaymentMethodAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static PaymentMethodAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new PaymentMethodAnalytics(trackAnalyticsEventUseCase);
  }
}

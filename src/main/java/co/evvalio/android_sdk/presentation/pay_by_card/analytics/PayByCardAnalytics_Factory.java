/*
 * Builds PayByCardAnalytics objects from one provider of TrackAnalyticsEventUseCase. The provider
 * is stored at construction and asked for a use case only inside get, so each get call resolves
 * the dependency at that moment and returns a new PayByCardAnalytics.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PayByCardAnalytics_Factory implements Factory<PayByCardAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public PayByCardAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public PayByCardAnalytics get() {
    // Nothing is cached, so two get calls give two PayByCardAnalytics objects. Whether they share
    // one use case depends on what the provider returns.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static PayByCardAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new PayByCardAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static PayByCardAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new PayByCardAnalytics(trackAnalyticsEventUseCase);
  }
}

/*
 * Creates EvvalioGooglePayAnalytics objects for Dagger. Every get() fetches the event-tracking use
 * case from its provider and passes it to the analytics constructor.
 */
package co.evvalio.android_sdk.presentation.google_pay.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds EvvalioGooglePayAnalytics around a single TrackAnalyticsEventUseCase provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioGooglePayAnalytics_Factory implements Factory<EvvalioGooglePayAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * Each call builds a new analytics object through newInstance(). The use case is fetched at this
   * point, not when the factory is created.
   */
  @Override
  public EvvalioGooglePayAnalytics get() {
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public EvvalioGooglePayAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  /**
   * Returns a new factory on each call, holding the given provider without invoking it.
   */
  public static EvvalioGooglePayAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new EvvalioGooglePayAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  /**
   * Direct construction path for a caller that already has the use case resolved.
   */
  public static EvvalioGooglePayAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new EvvalioGooglePayAnalytics(trackAnalyticsEventUseCase);
  }
}

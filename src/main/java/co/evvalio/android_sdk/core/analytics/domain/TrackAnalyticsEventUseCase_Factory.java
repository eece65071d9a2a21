/*
 * Creates TrackAnalyticsEventUseCase for injection: get() resolves AnalyticsRepository from its
 * provider each time and passes it to newInstance. With no scope named, each call returns a new
 * use case, backed by whatever the component binds to AnalyticsRepository.
 */
package co.evvalio.android_sdk.core.analytics.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackAnalyticsEventUseCase_Factory implements Factory<TrackAnalyticsEventUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public TrackAnalyticsEventUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TrackAnalyticsEventUseCase get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static TrackAnalyticsEventUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TrackAnalyticsEventUseCase_Factory(analyticsRepositoryProvider);
  }

  /**
   * Direct construction route for callers that already hold a repository and need no provider.
   */
  public static TrackAnalyticsEventUseCase newInstance(AnalyticsRepository analyticsRepository) {
    return new TrackAnalyticsEventUseCase(analyticsRepository);
  }
}

/*
 * Dagger factory that builds InstantBankTransferAnalytics from a single TrackAnalyticsEventUseCase
 * provider; get() resolves that provider and hands the value to newInstance, which calls the
 * constructor.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstantBankTransferAnalytics_Factory implements Factory<InstantBankTransferAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public InstantBankTransferAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public InstantBankTransferAnalytics get() {
    // The provider is asked on every call, so each get() returns a new analytics object.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; there is no shared instance, because each factory keeps
   * its own provider.
   */
  public static InstantBankTransferAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new InstantBankTransferAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static InstantBankTransferAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new InstantBankTransferAnalytics(trackAnalyticsEventUseCase);
  }
}

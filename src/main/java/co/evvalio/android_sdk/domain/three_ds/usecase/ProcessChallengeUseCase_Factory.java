/*
 * Dagger factory for ProcessChallengeUseCase, which needs four dependencies: the 3DS repository,
 * the cards repository, the session and error analytics. The constructor and create only store the
 * providers. Each get call resolves all four and builds a fresh use case, so instance sharing is
 * decided by how each provider is scoped.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessChallengeUseCase_Factory implements Factory<ProcessChallengeUseCase> {
  /**
   * Holds providers rather than values so that no dependency is resolved until get runs.
   */
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public ProcessChallengeUseCase_Factory(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public ProcessChallengeUseCase get() {
    // Queries the providers in this order and passes the values by position, so the order must
    // match the ProcessChallengeUseCase constructor.
    return newInstance(
        threeDSRepositoryProvider.get(),
        cardsRepositoryProvider.get(),
        sessionProvider.get(),
        errorAnalyticsProvider.get());
  }

  public static ProcessChallengeUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new ProcessChallengeUseCase_Factory(
      threeDSRepositoryProvider,
      cardsRepositoryProvider,
      sessionProvider,
      errorAnalyticsProvider
    );
  }

  /**
   * Builds from ready values and skips the providers, while keeping the same argument order as
   * get.
   */
  public static ProcessChallengeUseCase newInstance(
      ThreeDSRepository threeDSRepository,
      CardsRepository cardsRepository,
      Session session,
      ErrorAnalytics errorAnalytics) {
    return new ProcessChallengeUseCase(threeDSRepository, cardsRepository, session, errorAnalytics);
  }
}

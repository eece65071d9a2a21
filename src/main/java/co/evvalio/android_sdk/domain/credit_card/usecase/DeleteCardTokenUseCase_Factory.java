/*
 * Dagger factory that builds DeleteCardTokenUseCase from a card repository, the current Session
 * and error analytics. The constructor and create keep the three providers; get resolves them and
 * passes the results to newInstance, which callers can also use directly when they already hold
 * the dependencies.
 */
package co.evvalio.android_sdk.domain.credit_card.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteCardTokenUseCase_Factory implements Factory<DeleteCardTokenUseCase> {
  /**
   * The providers are stored, not their values, so each get call asks them again; whether that
   * gives fresh or shared objects depends on their bindings.
   */
  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public DeleteCardTokenUseCase_Factory(Provider<CardsRepository> cardsRepositoryProvider,
      Provider<Session> sessionProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public DeleteCardTokenUseCase get() {
    // Providers are read in constructor-parameter order: repository, session, then analytics.
    return newInstance(cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get());
  }

  public static DeleteCardTokenUseCase_Factory create(
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new DeleteCardTokenUseCase_Factory(cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider);
  }

  public static DeleteCardTokenUseCase newInstance(CardsRepository cardsRepository, Session session,
      ErrorAnalytics errorAnalytics) {
    return new DeleteCardTokenUseCase(cardsRepository, session, errorAnalytics);
  }
}

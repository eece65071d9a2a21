/*
 * Dagger factory that creates GetPaymentDetailsUseCase from the payment repository, cards
 * repository, session, error analytics and logger. Its constructor and create only hold the five
 * Providers. get resolves each one on every call and passes the results to newInstance, so
 * repeated get calls yield separate use-case instances unless a Provider itself returns shared
 * objects. newInstance fixes the constructor's argument order, and get goes through it as well as
 * direct callers.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentDetailsUseCase_Factory implements Factory<GetPaymentDetailsUseCase> {
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public GetPaymentDetailsUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    // Provider.get runs here, when the use case is created rather than when the factory was built,
    // so any dependency its Provider creates lazily is only made now.
    return newInstance(evvalioRepositoryProvider.get(), cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static GetPaymentDetailsUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    return new GetPaymentDetailsUseCase_Factory(evvalioRepositoryProvider, cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider, loggerProvider);
  }

  public static GetPaymentDetailsUseCase newInstance(EvvalioRepository evvalioRepository,
      CardsRepository cardsRepository, Session session, ErrorAnalytics errorAnalytics,
      Logger logger) {
    // Passes the five arguments through unchecked, so a null from any Provider reaches the
    // use-case constructor unchanged.
    return new GetPaymentDetailsUseCase(evvalioRepository, cardsRepository, session, errorAnalytics, logger);
  }
}

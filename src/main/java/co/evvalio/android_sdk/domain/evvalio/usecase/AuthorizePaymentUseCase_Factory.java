/*
 * Dagger factory that builds AuthorizePaymentUseCase from six dependencies: the payment
 * repository, the 3-D Secure requirement check, the 3-D Secure repository, the cards repository,
 * the session and error analytics. The constructor only stores the six Providers, and nothing is
 * resolved until get. get asks each Provider for its instance and hands the results to
 * newInstance, so each call builds a fresh use case. Whether the dependencies inside it are shared
 * depends on how each Provider scopes them. create wraps the constructor, and newInstance builds
 * the use case from objects that are already resolved.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizePaymentUseCase_Factory implements Factory<AuthorizePaymentUseCase> {
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  /**
   * Supplies the VerifyRequireThreeDSUseCase that becomes the second argument of
   * AuthorizePaymentUseCase.
   */
  private final Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider;

  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public AuthorizePaymentUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider,
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.initThreeDSUseCaseProvider = initThreeDSUseCaseProvider;
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public AuthorizePaymentUseCase get() {
    // Providers are asked in constructor-parameter order, and a Provider that throws makes get
    // fail before any use case is built.
    return newInstance(evvalioRepositoryProvider.get(), initThreeDSUseCaseProvider.get(), threeDSRepositoryProvider.get(), cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get());
  }

  public static AuthorizePaymentUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider,
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new AuthorizePaymentUseCase_Factory(evvalioRepositoryProvider, initThreeDSUseCaseProvider, threeDSRepositoryProvider, cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider);
  }

  /**
   * Does no null checks and no caching; the arguments go straight to the AuthorizePaymentUseCase
   * constructor in the same order.
   */
  public static AuthorizePaymentUseCase newInstance(EvvalioRepository evvalioRepository,
      VerifyRequireThreeDSUseCase initThreeDSUseCase, ThreeDSRepository threeDSRepository,
      CardsRepository cardsRepository, Session session, ErrorAnalytics errorAnalytics) {
    return new AuthorizePaymentUseCase(evvalioRepository, initThreeDSUseCase, threeDSRepository, cardsRepository, session, errorAnalytics);
  }
}

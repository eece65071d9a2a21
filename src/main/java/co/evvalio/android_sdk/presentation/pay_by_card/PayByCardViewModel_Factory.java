/*
 * Supplies PayByCardViewModel instances to Dagger from fourteen providers: card input converter,
 * validator and formatter, payment authorization use case, three result mappers, the ThreeDS
 * challenge coordinator and MockThreeDSParamsMapper, logger, navigation router, SDK result
 * callback and two analytics objects. get() draws one value from each provider and passes them to
 * newInstance, which forwards them by position to the view model constructor. The constructor and
 * create only store providers, so nothing is resolved until get() runs.
 */
package co.evvalio.android_sdk.presentation.pay_by_card;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter;
import co.evvalio.android_sdk.ui.uikit.input.CardFormater;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is named here, unlike the stream factories marked with EvvalioSDKScope, so the factory
 * itself never reuses a view model between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayByCardViewModel_Factory implements Factory<PayByCardViewModel> {
  private final Provider<PayByCardConverter> converterProvider;

  private final Provider<CardValidator> validatorProvider;

  private final Provider<CardFormater> formaterProvider;

  /**
   * Provider of the use case that authorizes a card payment; like the others, it is resolved on
   * each get() call and not cached here.
   */
  private final Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

  /**
   * The three mapper providers have distinct types, so swapping two of them in newInstance fails
   * to compile instead of passing silently.
   */
  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  /**
   * Both ThreeDS collaborators are resolved on every get() along with the other dependencies,
   * whether or not the view model ends up using them.
   */
  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed by the NavRouter interface, so the binding behind the router can change without touching
   * this factory.
   */
  private final Provider<NavRouter> routerProvider;

  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  /**
   * Screen-specific PayByCardAnalytics sits beside ErrorAnalytics, the same error analytics type
   * the instant bank transfer factory receives.
   */
  private final Provider<PayByCardAnalytics> analyticsProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * create and newInstance use this same parameter order, so adding a dependency means changing
   * all these signatures and the get() call to match.
   */
  public PayByCardViewModel_Factory(Provider<PayByCardConverter> converterProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formaterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PayByCardAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.converterProvider = converterProvider;
    this.validatorProvider = validatorProvider;
    this.formaterProvider = formaterProvider;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public PayByCardViewModel get() {
    // Each call resolves all fourteen providers in parameter order, so repeated get() calls yield
    // distinct view models; an exception from any provider propagates and no view model is built.
    return newInstance(converterProvider.get(), validatorProvider.get(), formaterProvider.get(), authorizePaymentUseCaseProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), threeDSChallengeCoordinatorProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), routerProvider.get(), resultCallbackProvider.get(), analyticsProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new, independent factory.
   */
  public static PayByCardViewModel_Factory create(Provider<PayByCardConverter> converterProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formaterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PayByCardAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new PayByCardViewModel_Factory(converterProvider, validatorProvider, formaterProvider, authorizePaymentUseCaseProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, threeDSChallengeCoordinatorProvider, mockThreeDSParamsMapperProvider, loggerProvider, routerProvider, resultCallbackProvider, analyticsProvider, errorAnalyticsProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, without providers; each argument
   * goes to the constructor in the position it arrives.
   */
  public static PayByCardViewModel newInstance(PayByCardConverter converter, CardValidator validator,
      CardFormater formater, AuthorizePaymentUseCase authorizePaymentUseCase,
      EvvalioResultMapper evvalioResultMapper, PBLPaymentResultMapper paymentResultMapper,
      PBLStatusResultMapper statusResultMapper,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      MockThreeDSParamsMapper mockThreeDSParamsMapper, Logger logger, NavRouter router,
      EvvalioSDKResultCallback resultCallback, PayByCardAnalytics analytics,
      ErrorAnalytics errorAnalytics) {
    return new PayByCardViewModel(converter, validator, formater, authorizePaymentUseCase, evvalioResultMapper, paymentResultMapper, statusResultMapper, threeDSChallengeCoordinator, mockThreeDSParamsMapper, logger, router, resultCallback, analytics, errorAnalytics);
  }
}

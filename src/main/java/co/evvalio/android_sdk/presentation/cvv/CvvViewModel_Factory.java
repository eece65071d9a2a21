/*
 * Dagger factory for CvvViewModel: the constructor or create() captures fifteen Provider objects,
 * and get() turns them into a view model through the static newInstance(). The factory caches no
 * view model and no dependency, so each get() asks every provider again. Whether two view models
 * share a dependency therefore depends only on how that provider was bound. Building the factory
 * resolves nothing; the providers are first asked in get(). newInstance() is the bare constructor
 * call and needs no providers when the arguments are already at hand.
 */
package co.evvalio.android_sdk.presentation.cvv;

import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.cvv.CvvConverter;
import co.evvalio.android_sdk.ui.uikit.input.CardFormater;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() builds a new CvvViewModel from the fifteen providers, read in constructor order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvvViewModel_Factory implements Factory<CvvViewModel> {
  /**
   * The fields hold the providers in the order of the constructor parameters, from the CVV
   * converter to the card-token deletion use case, and are read only in get().
   */
  private final Provider<CvvConverter> cvvConverterProvider;

  private final Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<CardValidator> validatorProvider;

  private final Provider<CardFormater> formatterProvider;

  /**
   * This provider is asked again on every get(); if it is bound to LogcatLogger_Factory, each view
   * model gets its own LogcatLogger.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<NavRouter> routerProvider;

  /**
   * This has the same type as the callback EvvalioSDKDependencies exposes to deliver the payment
   * result.
   */
  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

  private final Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider;

  /**
   * The constructor only stores the providers and calls none of them, so a provider that fails, or
   * a null one, shows up at the first get() and not here.
   */
  public CvvViewModel_Factory(
      Provider<CvvConverter> cvvConverterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<CardValidator> validatorProvider,
      Provider<CardFormater> formatterProvider,
      Provider<Logger> loggerProvider,
      Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider) {
    // Each field is assigned from the parameter of the same name, so the field order matches the
    // order in which get() reads the providers.
    this.cvvConverterProvider = cvvConverterProvider;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.payByCardAnalyticsProvider = payByCardAnalyticsProvider;
    this.deleteCardTokenUseCaseProvider = deleteCardTokenUseCaseProvider;
  }

  /**
   * Java evaluates the fifteen get() calls left to right, so the converter provider is asked first
   * and the card-token deletion provider last. If one throws, the later ones are not asked and no
   * view model is built.
   */
  @Override
  public CvvViewModel get() {
    return newInstance(cvvConverterProvider.get(), authorizePaymentUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), processChallengeUseCaseProvider.get(), mockThreeDSParamsMapperProvider.get(), validatorProvider.get(), formatterProvider.get(), loggerProvider.get(), routerProvider.get(), resultCallbackProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), payByCardAnalyticsProvider.get(), deleteCardTokenUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike LogcatLogger_Factory, which hands out one shared
   * instance; it only forwards the providers to the constructor.
   */
  public static CvvViewModel_Factory create(
      Provider<CvvConverter> cvvConverterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<CardValidator> validatorProvider,
      Provider<CardFormater> formatterProvider,
      Provider<Logger> loggerProvider,
      Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider) {
    // The argument list mirrors the parameter list one for one; create() adds nothing beyond the
    // constructor.
    return new CvvViewModel_Factory(cvvConverterProvider, authorizePaymentUseCaseProvider, getPaymentStatusUseCaseProvider, processChallengeUseCaseProvider, mockThreeDSParamsMapperProvider, validatorProvider, formatterProvider, loggerProvider, routerProvider, resultCallbackProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, payByCardAnalyticsProvider, deleteCardTokenUseCaseProvider);
  }

  /**
   * get() lands here after resolving the providers; the values go to CvvViewModel's constructor in
   * the same order, and the providers themselves never reach the view model.
   */
  public static CvvViewModel newInstance(
      CvvConverter cvvConverter,
      AuthorizePaymentUseCase authorizePaymentUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ProcessChallengeUseCase processChallengeUseCase,
      MockThreeDSParamsMapper mockThreeDSParamsMapper,
      CardValidator validator,
      CardFormater formatter,
      Logger logger,
      NavRouter router,
      EvvalioSDKResultCallback resultCallback,
      EvvalioResultMapper evvalioResultMapper,
      PBLPaymentResultMapper paymentResultMapper,
      PBLStatusResultMapper statusResultMapper,
      PayByCardAnalytics payByCardAnalytics,
      DeleteCardTokenUseCase deleteCardTokenUseCase) {
    // There are no checks or defaults here: each argument, null included, is passed to
    // CvvViewModel as given.
    return new CvvViewModel(cvvConverter, authorizePaymentUseCase, getPaymentStatusUseCase, processChallengeUseCase, mockThreeDSParamsMapper, validator, formatter, logger, router, resultCallback, evvalioResultMapper, paymentResultMapper, statusResultMapper, payByCardAnalytics, deleteCardTokenUseCase);
  }
}

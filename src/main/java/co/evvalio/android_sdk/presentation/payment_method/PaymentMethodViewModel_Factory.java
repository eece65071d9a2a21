/*
 * Assembles a PaymentMethodViewModel from 22 dependencies: Google Pay use cases, payment detail
 * and status lookups, ThreeDS helpers, result mappers, navigation, a result callback, a logger and
 * three analytics objects. The factory holds one provider per dependency and resolves none of them
 * until get is called. get then pulls a value from every provider and hands them to newInstance,
 * which calls the view model constructor. create wraps the public constructor, and callers that
 * already hold resolved values can call newInstance directly. Each get call yields a new view
 * model.
 */
package co.evvalio.android_sdk.presentation.payment_method;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider<PaymentMethodViewModel>, so an instance can be handed to any
 * code that takes such a provider.
 */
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
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  // The fields hold providers, not values. Keeping each Provider lets every get call fetch its
  // dependencies at that moment, so a provider that builds new objects gives each view model its
  // own instance.
  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  // Provider for GetPaymentDetailsUseCase. get passes its value in the second constructor slot,
  // which newInstance names getPaymentPageDetailsUseCase.
  private final Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider;

  private final Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

  private final Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

  private final Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

  private final Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider;

  private final Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

  private final Provider<GooglePayResultConverter> googlePayResultConverterProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  // The ThreeDS coordinator, the ThreeDS requirement check and MockThreeDSParamsMapper arrive as
  // three separate providers and are resolved independently of one another.
  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  private final Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

  // EvvalioResultMapper and the two PBL mappers below each have their own field and provider, so
  // changing what one provider returns leaves the other two untouched.
  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  // Navigation, result collection and the SDK result callback are resolved at get time like every
  // other field, so the view model receives whatever instance each provider gives at that moment.
  private final Provider<NavRouter> routerProvider;

  private final Provider<LaunchResultCollector> launchResultCollectorProvider;

  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  // This holds the first of three analytics providers, alongside PayByCardAnalytics and
  // ErrorAnalytics. The PayByCardAnalytics slot accepts any Provider of that type, including a
  // PayByCardAnalytics_Factory, because a Factory is a Provider.
  private final Provider<PaymentMethodAnalytics> analyticsProvider;

  private final Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  // Only stores the 22 providers and calls none of them, so constructing the factory has no side
  // effects. A provider that would throw does so only when get runs.
  public PaymentMethodViewModel_Factory(Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider,
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<LaunchResultCollector> launchResultCollectorProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PaymentMethodAnalytics> analyticsProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    // The assignments pair parameters and fields one to one. Each field must receive the parameter
    // of its own type, because get reads the fields in this same sequence to fill the constructor.
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.getPaymentPageDetailsUseCaseProvider = getPaymentPageDetailsUseCaseProvider;
    this.canUseGooglePayUseCaseProvider = canUseGooglePayUseCaseProvider;
    this.getAllowedPaymentMethodsUseCaseProvider = getAllowedPaymentMethodsUseCaseProvider;
    this.requestGooglePayPaymentUseCaseProvider = requestGooglePayPaymentUseCaseProvider;
    this.paymentMethodCardMapperProvider = paymentMethodCardMapperProvider;
    this.authorizeGooglePayUseCaseProvider = authorizeGooglePayUseCaseProvider;
    this.googlePayResultConverterProvider = googlePayResultConverterProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.verifyRequireThreeDSUseCaseProvider = verifyRequireThreeDSUseCaseProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.launchResultCollectorProvider = launchResultCollectorProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    // analyticsProvider has a general name, but its value reaches the view model as the
    // paymentMethodAnalytics argument of newInstance.
    this.analyticsProvider = analyticsProvider;
    this.payByCardAnalyticsProvider = payByCardAnalyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  // Each call builds a fresh view model and the factory keeps no reference to it, so two calls
  // return two distinct objects.
  @Override
  public PaymentMethodViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declared order, from
    // paymentMethodConverterProvider to errorAnalyticsProvider. If one throws, later providers are
    // not called and no view model is built. For example, if the fifth provider fails, only the
    // first four have been queried.
    return newInstance(paymentMethodConverterProvider.get(), getPaymentPageDetailsUseCaseProvider.get(), canUseGooglePayUseCaseProvider.get(), getAllowedPaymentMethodsUseCaseProvider.get(), requestGooglePayPaymentUseCaseProvider.get(), paymentMethodCardMapperProvider.get(), authorizeGooglePayUseCaseProvider.get(), googlePayResultConverterProvider.get(), getPaymentStatusUseCaseProvider.get(), threeDSChallengeCoordinatorProvider.get(), verifyRequireThreeDSUseCaseProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), routerProvider.get(), launchResultCollectorProvider.get(), resultCallbackProvider.get(), analyticsProvider.get(), payByCardAnalyticsProvider.get(), errorAnalyticsProvider.get());
  }

  // Static counterpart of the constructor with the same parameter list, giving callers a named
  // entry point. It checks nothing and resolves no provider.
  public static PaymentMethodViewModel_Factory create(
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider,
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<LaunchResultCollector> launchResultCollectorProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PaymentMethodAnalytics> analyticsProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    // Passes each provider in the position it arrived in. Positions, not names, decide which field
    // each one fills, so the parameter lists of create, the constructor, get and newInstance must
    // stay aligned.
    return new PaymentMethodViewModel_Factory(paymentMethodConverterProvider, getPaymentPageDetailsUseCaseProvider, canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, paymentMethodCardMapperProvider, authorizeGooglePayUseCaseProvider, googlePayResultConverterProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, mockThreeDSParamsMapperProvider, loggerProvider, routerProvider, launchResultCollectorProvider, resultCallbackProvider, analyticsProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
  }

  // Builds the view model straight from resolved values without touching any provider, so it also
  // serves code that already holds all 22 dependencies. No argument is checked for null here, and
  // each one reaches the PaymentMethodViewModel constructor as given.
  public static PaymentMethodViewModel newInstance(PaymentMethodConverter paymentMethodConverter,
      GetPaymentDetailsUseCase getPaymentPageDetailsUseCase,
      CanUseGooglePayUseCase canUseGooglePayUseCase,
      GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase,
      RequestGooglePayPaymentUseCase requestGooglePayPaymentUseCase,
      PaymentMethodCardMapper paymentMethodCardMapper,
      AuthorizeGooglePayUseCase authorizeGooglePayUseCase,
      GooglePayResultConverter googlePayResultConverter,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      VerifyRequireThreeDSUseCase verifyRequireThreeDSUseCase,
      EvvalioResultMapper evvalioResultMapper, PBLPaymentResultMapper paymentResultMapper,
      PBLStatusResultMapper statusResultMapper, MockThreeDSParamsMapper mockThreeDSParamsMapper,
      Logger logger, NavRouter router, LaunchResultCollector launchResultCollector,
      EvvalioSDKResultCallback resultCallback, PaymentMethodAnalytics paymentMethodAnalytics,
      PayByCardAnalytics payByCardAnalytics, ErrorAnalytics errorAnalytics) {
    // Arguments go through unchanged and in declared order. The three result mappers
    // (EvvalioResultMapper, PBLPaymentResultMapper, PBLStatusResultMapper) are separate
    // dependencies, and none stands in for another.
    return new PaymentMethodViewModel(paymentMethodConverter, getPaymentPageDetailsUseCase, canUseGooglePayUseCase, getAllowedPaymentMethodsUseCase, requestGooglePayPaymentUseCase, paymentMethodCardMapper, authorizeGooglePayUseCase, googlePayResultConverter, getPaymentStatusUseCase, threeDSChallengeCoordinator, verifyRequireThreeDSUseCase, evvalioResultMapper, paymentResultMapper, statusResultMapper, mockThreeDSParamsMapper, logger, router, launchResultCollector, resultCallback, paymentMethodAnalytics, payByCardAnalytics, errorAnalytics);
  }
}

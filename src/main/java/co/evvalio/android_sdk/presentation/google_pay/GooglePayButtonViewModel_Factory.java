/*
 * Builds GooglePayButtonViewModel for Dagger from twelve providers. They cover payment details,
 * the Google Pay request and authorization steps, payment status, 3DS checks and challenge
 * coordination, status mapping, a mock 3DS params mapper, logging and two analytics types. get()
 * resolves every provider and hands the values to newInstance(), which calls the view model
 * constructor; create() only wraps the providers in a factory. No provider is read until get(). If
 * any provider throws, get() fails before the view model exists.
 */
package co.evvalio.android_sdk.presentation.google_pay;

import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayButtonViewModel_Factory implements Factory<GooglePayButtonViewModel> {
  /**
   * Fields are declared in the same order as the view model constructor's parameters, and get()
   * and newInstance() follow that order.
   */
  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

  private final Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  private final Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

  /**
   * Typed as PBLStatusResultMapper. It feeds the statusResultMapper parameter of newInstance().
   */
  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GooglePayResultConverter> googlePayResultConverterProvider;

  /**
   * Typed as EvvalioGooglePayAnalytics and kept separate from the ErrorAnalytics provider below.
   * The two fill different constructor parameters.
   */
  private final Provider<EvvalioGooglePayAnalytics> analyticsProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * All twelve provider calls are evaluated left to right before the constructor runs. Each call
   * yields a new view model, and an exception from any provider stops construction with no partial
   * instance.
   */
  @Override
  public GooglePayButtonViewModel get() {
    return newInstance(getPaymentDetailsUseCaseProvider.get(), requestGooglePayPaymentUseCaseProvider.get(), authorizeGooglePayUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), threeDSChallengeCoordinatorProvider.get(), verifyRequireThreeDSUseCaseProvider.get(), statusResultMapperProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), googlePayResultConverterProvider.get(), analyticsProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * Only assigns fields. No provider is invoked here, so creating the factory does not resolve any
   * dependency.
   */
  public GooglePayButtonViewModel_Factory(
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<EvvalioGooglePayAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.requestGooglePayPaymentUseCaseProvider = requestGooglePayPaymentUseCaseProvider;
    this.authorizeGooglePayUseCaseProvider = authorizeGooglePayUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.verifyRequireThreeDSUseCaseProvider = verifyRequireThreeDSUseCaseProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.googlePayResultConverterProvider = googlePayResultConverterProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  /**
   * Static entry equivalent to the public constructor; it returns a new factory per call holding
   * the given providers.
   */
  public static GooglePayButtonViewModel_Factory create(
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<EvvalioGooglePayAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GooglePayButtonViewModel_Factory(getPaymentDetailsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, authorizeGooglePayUseCaseProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, statusResultMapperProvider, mockThreeDSParamsMapperProvider, loggerProvider, googlePayResultConverterProvider, analyticsProvider, errorAnalyticsProvider);
  }

  /**
   * Construction path for callers that already hold resolved dependencies. The argument list
   * mirrors the view model constructor, so adding, removing or reordering a dependency there means
   * changing this signature, get(), create(), the factory constructor and the fields together.
   */
  public static GooglePayButtonViewModel newInstance(
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      RequestGooglePayPaymentUseCase requestGooglePayPaymentUseCase,
      AuthorizeGooglePayUseCase authorizeGooglePayUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      VerifyRequireThreeDSUseCase verifyRequireThreeDSUseCase,
      PBLStatusResultMapper statusResultMapper, MockThreeDSParamsMapper mockThreeDSParamsMapper,
      Logger logger, GooglePayResultConverter googlePayResultConverter,
      EvvalioGooglePayAnalytics analytics, ErrorAnalytics errorAnalytics) {
    return new GooglePayButtonViewModel(getPaymentDetailsUseCase, requestGooglePayPaymentUseCase, authorizeGooglePayUseCase, getPaymentStatusUseCase, threeDSChallengeCoordinator, verifyRequireThreeDSUseCase, statusResultMapper, mockThreeDSParamsMapper, logger, googlePayResultConverter, analytics, errorAnalytics);
  }
}

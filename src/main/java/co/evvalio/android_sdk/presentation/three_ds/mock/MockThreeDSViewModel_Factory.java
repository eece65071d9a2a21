/*
 * Assembles MockThreeDSViewModel objects for Dagger from nine dependencies: a UI-state converter,
 * the challenge and payment-status use cases, MockThreeDSParamsMapper, three result mappers, the
 * EvvalioSDKResultCallback and a Logger. The factory keeps one provider per dependency. get()
 * resolves all nine and passes them to newInstance, which calls the view model constructor with
 * them in the same order. create() builds the factory from the providers, and newInstance serves
 * callers that already hold the objects.
 */
package co.evvalio.android_sdk.presentation.three_ds.mock;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockThreeDSViewModel_Factory implements Factory<MockThreeDSViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is created until get() is called. Only get()
   * reads each field.
   */
  private final Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider;

  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  /**
   * The three mapper providers differ only by type (EvvalioResultMapper, PBLPaymentResultMapper
   * and PBLStatusResultMapper), and each feeds its own constructor parameter.
   */
  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  /**
   * The result callback is injected like any other dependency, so the view model receives whatever
   * instance the graph binds for EvvalioSDKResultCallback.
   */
  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<Logger> loggerProvider;

  public MockThreeDSViewModel_Factory(
      Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider, Provider<Logger> loggerProvider) {
    this.mockThreeDSScreenUiStateConverterProvider = mockThreeDSScreenUiStateConverterProvider;
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MockThreeDSViewModel get() {
    // Every call resolves all nine providers, left to right, and builds a fresh view model. If any
    // provider throws, no view model is built and the exception propagates to the caller.
    return newInstance(mockThreeDSScreenUiStateConverterProvider.get(), processChallengeUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), mockThreeDSParamsMapperProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), resultCallbackProvider.get(), loggerProvider.get());
  }

  public static MockThreeDSViewModel_Factory create(
      Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider, Provider<Logger> loggerProvider) {
    // create() is a plain pass-through to the constructor. The nine provider parameters must
    // therefore stay in the same order in the constructor, create(), get() and newInstance.
    return new MockThreeDSViewModel_Factory(mockThreeDSScreenUiStateConverterProvider, processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, mockThreeDSParamsMapperProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, resultCallbackProvider, loggerProvider);
  }

  public static MockThreeDSViewModel newInstance(
      MockThreeDSScreenUiStateConverter mockThreeDSScreenUiStateConverter,
      ProcessChallengeUseCase processChallengeUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      MockThreeDSParamsMapper mockThreeDSParamsMapper,
      EvvalioResultMapper evvalioResultMapper, PBLPaymentResultMapper paymentResultMapper,
      PBLStatusResultMapper statusResultMapper, EvvalioSDKResultCallback resultCallback,
      Logger logger) {
    // Arguments go to the constructor in exactly the order received. Reordering the view model's
    // constructor parameters requires the same change here.
    return new MockThreeDSViewModel(mockThreeDSScreenUiStateConverter, processChallengeUseCase, getPaymentStatusUseCase, mockThreeDSParamsMapper, evvalioResultMapper, paymentResultMapper, statusResultMapper, resultCallback, logger);
  }
}

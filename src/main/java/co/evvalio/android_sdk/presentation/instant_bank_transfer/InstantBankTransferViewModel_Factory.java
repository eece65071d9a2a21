/*
 * Supplies InstantBankTransferViewModel instances to Dagger from seven providers: the instant
 * transfer initiation and payment status use cases, screen analytics, logger, SDK result callback,
 * status result mapper and error analytics. get() draws one value from each provider and passes
 * them to newInstance, which forwards them by position to the view model constructor. The factory
 * stores only these providers and holds no other state.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer;

import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is named here, unlike the stream factories marked with EvvalioSDKScope, so nothing in
 * this factory reuses a view model across requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstantBankTransferViewModel_Factory implements Factory<InstantBankTransferViewModel> {
  /**
   * Every provider is called again on each get(); whether it returns a shared or a new object
   * depends on how that provider is bound, not on this class.
   */
  private final Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider;

  private final Provider<InstantBankTransferAnalytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * Only stores the providers, so building the factory constructs no dependency until get() runs.
   */
  public InstantBankTransferViewModel_Factory(
      Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider,
      Provider<InstantBankTransferAnalytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.initiateUseCaseProvider = initiateUseCaseProvider;
    this.getStatusUseCaseProvider = getStatusUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public InstantBankTransferViewModel get() {
    // All seven providers are resolved in parameter order on each call, so two get() calls yield
    // two distinct view models; if any provider throws, no view model is built.
    return newInstance(initiateUseCaseProvider.get(), getStatusUseCaseProvider.get(), analyticsProvider.get(), loggerProvider.get(), resultCallbackProvider.get(), statusResultMapperProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a separate factory with its own
   * providers.
   */
  public static InstantBankTransferViewModel_Factory create(
      Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider,
      Provider<InstantBankTransferAnalytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new InstantBankTransferViewModel_Factory(initiateUseCaseProvider, getStatusUseCaseProvider, analyticsProvider, loggerProvider, resultCallbackProvider, statusResultMapperProvider, errorAnalyticsProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, without going through providers,
   * keeping the constructor's argument order.
   */
  public static InstantBankTransferViewModel newInstance(
      InitiateInstantBankTransferUseCase initiateUseCase,
      GetPaymentStatusUseCase getStatusUseCase, InstantBankTransferAnalytics analytics,
      Logger logger, EvvalioSDKResultCallback resultCallback,
      PBLStatusResultMapper statusResultMapper, ErrorAnalytics errorAnalytics) {
    return new InstantBankTransferViewModel(initiateUseCase, getStatusUseCase, analytics, logger, resultCallback, statusResultMapper, errorAnalytics);
  }
}

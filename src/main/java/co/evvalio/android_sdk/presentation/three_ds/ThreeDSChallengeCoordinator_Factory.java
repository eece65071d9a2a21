/*
 * Assembles ThreeDSChallengeCoordinator objects for Dagger from five dependencies: the challenge
 * and payment-status use cases, a NavRouter, a Logger and PayByCardAnalytics. The factory stores
 * one provider per dependency. get() resolves all five and forwards them to newInstance, which
 * calls the coordinator constructor in that fixed order.
 */
package co.evvalio.android_sdk.presentation.three_ds;

import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSChallengeCoordinator_Factory implements Factory<ThreeDSChallengeCoordinator> {
  /**
   * There is one provider per constructor parameter. Only get() reads these five fields.
   */
  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<NavRouter> navRouterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PayByCardAnalytics> analyticsProvider;

  public ThreeDSChallengeCoordinator_Factory(
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<NavRouter> navRouterProvider, Provider<Logger> loggerProvider,
      Provider<PayByCardAnalytics> analyticsProvider) {
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.navRouterProvider = navRouterProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ThreeDSChallengeCoordinator get() {
    // Each call queries every provider, left to right, and builds a new coordinator. If a provider
    // throws, the exception propagates and no coordinator is built.
    return newInstance(processChallengeUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), navRouterProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static ThreeDSChallengeCoordinator_Factory create(
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<NavRouter> navRouterProvider, Provider<Logger> loggerProvider,
      Provider<PayByCardAnalytics> analyticsProvider) {
    // create() passes the five providers straight to the constructor, so their order must match
    // it.
    return new ThreeDSChallengeCoordinator_Factory(processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, navRouterProvider, loggerProvider, analyticsProvider);
  }

  public static ThreeDSChallengeCoordinator newInstance(
      ProcessChallengeUseCase processChallengeUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase, NavRouter navRouter, Logger logger,
      PayByCardAnalytics analytics) {
    // The argument order mirrors the coordinator's constructor. Adding or reordering a dependency
    // there means changing this call, the fields, the constructor and create() together.
    return new ThreeDSChallengeCoordinator(processChallengeUseCase, getPaymentStatusUseCase, navRouter, logger, analytics);
  }
}

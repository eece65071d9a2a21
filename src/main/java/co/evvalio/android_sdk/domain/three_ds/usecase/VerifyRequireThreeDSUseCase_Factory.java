/*
 * Dagger factory for VerifyRequireThreeDSUseCase, which has seven collaborators: the 3DS and
 * Evvalio repositories, the result mapper, network config, error analytics, the warnings use case
 * and a logger. The providers are stored untouched at construction. Each get resolves every
 * provider and passes the values by position to build a new use case. Since Dagger's Factory
 * extends Provider, other factories here, such as ThreeDSResultMapper_Factory and
 * VerifyWarningsUseCase_Factory, can fill these slots and chain the builds.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyRequireThreeDSUseCase_Factory implements Factory<VerifyRequireThreeDSUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  /**
   * ThreeDSResultMapper_Factory.create() returns a Factory, and therefore a Provider, that fits
   * here and gives a new mapper on each get.
   */
  private final Provider<ThreeDSResultMapper> threeDSResultMapperProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * Filled by a provider, so if VerifyWarningsUseCase_Factory sits here, that use case resolves
   * its ThreeDSRepository through its own provider, apart from threeDSRepositoryProvider.
   */
  private final Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public VerifyRequireThreeDSUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ThreeDSResultMapper> threeDSResultMapperProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.threeDSResultMapperProvider = threeDSResultMapperProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.verifyWarningsUseCaseProvider = verifyWarningsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VerifyRequireThreeDSUseCase get() {
    // The seven values are resolved in field order and passed by position, so reordering
    // constructor parameters means updating this call as well.
    return newInstance(threeDSRepositoryProvider.get(), evvalioRepositoryProvider.get(), threeDSResultMapperProvider.get(), networkConfigProvider.get(), errorAnalyticsProvider.get(), verifyWarningsUseCaseProvider.get(), loggerProvider.get());
  }

  public static VerifyRequireThreeDSUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ThreeDSResultMapper> threeDSResultMapperProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new VerifyRequireThreeDSUseCase_Factory(threeDSRepositoryProvider, evvalioRepositoryProvider, threeDSResultMapperProvider, networkConfigProvider, errorAnalyticsProvider, verifyWarningsUseCaseProvider, loggerProvider);
  }

  /**
   * Builds a use case from values already resolved, bypassing the providers, with arguments in the
   * same order as get.
   */
  public static VerifyRequireThreeDSUseCase newInstance(ThreeDSRepository threeDSRepository,
      EvvalioRepository evvalioRepository, ThreeDSResultMapper threeDSResultMapper,
      NetworkConfig networkConfig, ErrorAnalytics errorAnalytics,
      VerifyWarningsUseCase verifyWarningsUseCase, Logger logger) {
    return new VerifyRequireThreeDSUseCase(threeDSRepository, evvalioRepository, threeDSResultMapper, networkConfig, errorAnalytics, verifyWarningsUseCase, logger);
  }
}

/*
 * Dagger factory that builds InitiateInstantBankTransferUseCase from the instant-bank-transfer
 * repository, error analytics and a logger. The constructor and create only store the three
 * Providers. get resolves all three on each call and delegates to newInstance, which holds the
 * factory's only call of the use-case constructor. A change to that constructor's parameters must
 * therefore be mirrored in newInstance, get, create and the constructor here.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitiateInstantBankTransferUseCase_Factory implements Factory<InitiateInstantBankTransferUseCase> {
  private final Provider<InstantBankTransferRepository> repositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public InitiateInstantBankTransferUseCase_Factory(
      Provider<InstantBankTransferRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitiateInstantBankTransferUseCase get() {
    // Resolves the Providers in repository, analytics, logger order on every call, so each result
    // is a new use case.
    return newInstance(repositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static InitiateInstantBankTransferUseCase_Factory create(
      Provider<InstantBankTransferRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    return new InitiateInstantBankTransferUseCase_Factory(repositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  public static InitiateInstantBankTransferUseCase newInstance(
      InstantBankTransferRepository repository, ErrorAnalytics errorAnalytics, Logger logger) {
    // Arguments pass through unchecked; a null repository, analytics or logger reaches the
    // use-case constructor as is.
    return new InitiateInstantBankTransferUseCase(repository, errorAnalytics, logger);
  }
}

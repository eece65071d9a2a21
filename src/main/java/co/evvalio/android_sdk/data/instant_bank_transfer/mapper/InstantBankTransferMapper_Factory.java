/*
 * Supplies InstantBankTransferMapper, whose only dependency is a Logger. It is the mapper type
 * that InstantBankTransferRepositoryImpl_Factory takes as its mapperProvider.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.mapper;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstantBankTransferMapper_Factory implements Factory<InstantBankTransferMapper> {
  private final Provider<Logger> loggerProvider;

  public InstantBankTransferMapper_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InstantBankTransferMapper get() {
    // The logger is requested again on each get(), and each call builds a new mapper around it.
    return newInstance(loggerProvider.get());
  }

  public static InstantBankTransferMapper_Factory create(Provider<Logger> loggerProvider) {
    return new InstantBankTransferMapper_Factory(loggerProvider);
  }

  public static InstantBankTransferMapper newInstance(Logger logger) {
    return new InstantBankTransferMapper(logger);
  }
}

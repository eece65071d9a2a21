/*
 * Supplies TransactionManager instances for Dagger. get() pulls a Logger from the stored provider
 * and passes it to the constructor. The static create and newInstance methods let component code
 * build either the factory or the manager directly.
 */
package co.evvalio.android_sdk.data.three_ds.data_source;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
public final class TransactionManager_Factory implements Factory<TransactionManager> {
  private final Provider<Logger> loggerProvider;

  public TransactionManager_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionManager get() {
    // The Logger is fetched from the provider on each call, and each call constructs a new
    // TransactionManager.
    return newInstance(loggerProvider.get());
  }

  public static TransactionManager_Factory create(Provider<Logger> loggerProvider) {
    return new TransactionManager_Factory(loggerProvider);
  }

  public static TransactionManager newInstance(Logger logger) {
    return new TransactionManager(logger);
  }
}

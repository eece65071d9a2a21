/*
 * Assembles GooglePayRepositoryImpl for Dagger from five providers: the app Context,
 * GooglePayRequestDataMapper, NetworkConfig, Logger and GooglePayConfigBuilder. create() and the
 * constructor only store the providers. get() reads each provider once, in that order, and passes
 * the values by position to newInstance, which calls the repository constructor. Adding or
 * reordering a dependency means changing the field list, the constructor, create(), get() and
 * newInstance together, since they all rely on the same argument order.
 */
package co.evvalio.android_sdk.data.google_pay;

import android.content.Context;

import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GooglePayRepositoryImpl_Factory implements Factory<GooglePayRepositoryImpl> {
  // Each provider field is read only inside get(), never during construction, so building this
  // factory does not build any dependency.
  private final Provider<Context> appContextProvider;

  private final Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<Logger> loggerProvider;

  // GooglePayRequestDataMapper_Factory also takes a GooglePayConfigBuilder provider. The
  // repository and its mapper therefore receive the same builder or separate ones depending on how
  // that provider is bound.
  private final Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider;

  public GooglePayRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<Logger> loggerProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider) {
    this.appContextProvider = appContextProvider;
    this.googlePayRequestDataMapperProvider = googlePayRequestDataMapperProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.loggerProvider = loggerProvider;
    this.googlePayConfigBuilderProvider = googlePayConfigBuilderProvider;
  }

  @Override
  public GooglePayRepositoryImpl get() {
    // One call yields one new repository; nothing here caches it.
    return newInstance(appContextProvider.get(), googlePayRequestDataMapperProvider.get(), networkConfigProvider.get(), loggerProvider.get(), googlePayConfigBuilderProvider.get());
  }

  public static GooglePayRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<Logger> loggerProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider) {
    return new GooglePayRepositoryImpl_Factory(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, loggerProvider, googlePayConfigBuilderProvider);
  }

  public static GooglePayRepositoryImpl newInstance(Context appContext,
      GooglePayRequestDataMapper googlePayRequestDataMapper, NetworkConfig networkConfig,
      Logger logger, GooglePayConfigBuilder googlePayConfigBuilder) {
    return new GooglePayRepositoryImpl(appContext, googlePayRequestDataMapper, networkConfig, logger, googlePayConfigBuilder);
  }
}

/*
 * Dagger factory for GooglePayRequestDataMapper, which depends on a CountryCodeMapper, a
 * GooglePayConfigBuilder and a NetworkConfig. create() saves the three providers, and they are
 * read only in get(), each once per call and in that order. The results go to the mapper's
 * constructor through newInstance. The built mapper is itself a dependency of
 * GooglePayRepositoryImpl_Factory, which receives it through its own provider.
 */
package co.evvalio.android_sdk.data.google_pay.mapper;

import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder;
import co.evvalio.android_sdk.domain.common.NetworkConfig;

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
    "cast"
})
public final class GooglePayRequestDataMapper_Factory implements Factory<GooglePayRequestDataMapper> {
  private final Provider<CountryCodeMapper> codeMapperProvider;

  private final Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public GooglePayRequestDataMapper_Factory(Provider<CountryCodeMapper> codeMapperProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.codeMapperProvider = codeMapperProvider;
    this.googlePayConfigBuilderProvider = googlePayConfigBuilderProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public GooglePayRequestDataMapper get() {
    // Every call builds a new mapper; this factory itself keeps no built mapper.
    return newInstance(codeMapperProvider.get(), googlePayConfigBuilderProvider.get(), networkConfigProvider.get());
  }

  public static GooglePayRequestDataMapper_Factory create(Provider<CountryCodeMapper> codeMapperProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new GooglePayRequestDataMapper_Factory(codeMapperProvider, googlePayConfigBuilderProvider, networkConfigProvider);
  }

  // The argument order here must match the constructor and get(). Callers that already hold the
  // three values can use this to bypass the providers.
  public static GooglePayRequestDataMapper newInstance(CountryCodeMapper codeMapper,
      GooglePayConfigBuilder googlePayConfigBuilder, NetworkConfig networkConfig) {
    return new GooglePayRequestDataMapper(codeMapper, googlePayConfigBuilder, networkConfig);
  }
}

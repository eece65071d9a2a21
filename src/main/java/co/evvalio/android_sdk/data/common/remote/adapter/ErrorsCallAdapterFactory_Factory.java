/*
 * Builds ErrorsCallAdapterFactory for Dagger from a provider of NetworkExceptionMapper. create()
 * wraps the provider without reading it, and each get() takes a mapper from it and hands it to the
 * constructor through newInstance.
 */
package co.evvalio.android_sdk.data.common.remote.adapter;

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper;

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
public final class ErrorsCallAdapterFactory_Factory implements Factory<ErrorsCallAdapterFactory> {
  // Read only in get(), so whether the mapper is shared or rebuilt on each call depends on what
  // this provider returns.
  private final Provider<NetworkExceptionMapper> exceptionMapperProvider;

  public ErrorsCallAdapterFactory_Factory(
      Provider<NetworkExceptionMapper> exceptionMapperProvider) {
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public ErrorsCallAdapterFactory get() {
    return newInstance(exceptionMapperProvider.get());
  }

  public static ErrorsCallAdapterFactory_Factory create(
      Provider<NetworkExceptionMapper> exceptionMapperProvider) {
    return new ErrorsCallAdapterFactory_Factory(exceptionMapperProvider);
  }

  // Direct construction path that skips the provider, for callers that already hold a mapper.
  public static ErrorsCallAdapterFactory newInstance(NetworkExceptionMapper exceptionMapper) {
    return new ErrorsCallAdapterFactory(exceptionMapper);
  }
}

/*
 * Dagger factory producing the OkHttp Interceptor from a Logger. get fetches the logger from its
 * provider and calls the module's providesLoggingInterceptor, and the static helper checks that
 * the result is non-null.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  // Supplies the Logger the interceptor is built with. It is read on each get, not at
  // construction.
  private final Provider<Logger> loggerProvider;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Interceptor get() {
    return providesLoggingInterceptor(module, loggerProvider.get());
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module,
      Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module, loggerProvider);
  }

  public static Interceptor providesLoggingInterceptor(NetworkModule instance, Logger logger) {
    // Throws NullPointerException when the module returns null, so no null interceptor is ever
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor(logger));
  }
}

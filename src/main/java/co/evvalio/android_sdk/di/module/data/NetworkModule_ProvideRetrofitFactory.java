/*
 * Dagger factory for the Retrofit instance, built by the module's provideRetrofit from a
 * NetworkConfig, an OkHttpClient and an ErrorsCallAdapterFactory. Each of the three comes from its
 * own provider, so the client used here is whatever the OkHttp provider yields. That makes this
 * factory the consumer of the interceptor-to-client chain.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The scope is recorded in metadata only. get has no cache of its own and calls the module each
 * time.
 */
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorsCallAdapterFactoryProvider = errorsCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java resolves the arguments left to right: network config, then client, then call adapter
    // factory. If an earlier provider throws, the later ones are never called.
    return provideRetrofit(module, networkConfigProvider.get(), okHttpClientProvider.get(), errorsCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, networkConfigProvider, okHttpClientProvider, errorsCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, NetworkConfig networkConfig,
      OkHttpClient okHttpClient, ErrorsCallAdapterFactory errorsCallAdapterFactory) {
    // A null Retrofit from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(networkConfig, okHttpClient, errorsCallAdapterFactory));
  }
}

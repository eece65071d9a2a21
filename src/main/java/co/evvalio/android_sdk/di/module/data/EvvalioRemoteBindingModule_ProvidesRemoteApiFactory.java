/*
 * Dagger factory that supplies EvvalioRemoteApi by passing a Retrofit from its provider to the
 * module's providesRemoteApi. The constructor only stores the module and the provider, and nothing
 * is resolved until get runs.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Empty ScopeMetadata marks this binding as unscoped, unlike the network factories that name
 * EvvalioSDKScope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvvalioRemoteBindingModule_ProvidesRemoteApiFactory implements Factory<EvvalioRemoteApi> {
  private final EvvalioRemoteBindingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EvvalioRemoteBindingModule_ProvidesRemoteApiFactory(EvvalioRemoteBindingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvvalioRemoteApi get() {
    return providesRemoteApi(module, retrofitProvider.get());
  }

  public static EvvalioRemoteBindingModule_ProvidesRemoteApiFactory create(
      EvvalioRemoteBindingModule module, Provider<Retrofit> retrofitProvider) {
    return new EvvalioRemoteBindingModule_ProvidesRemoteApiFactory(module, retrofitProvider);
  }

  public static EvvalioRemoteApi providesRemoteApi(EvvalioRemoteBindingModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteApi(retrofit));
  }
}

/*
 * Dagger factory that turns a Retrofit instance into an Evvalio3dsRemoteApi by calling the
 * module's provideThreeDSRemoteApi. get pulls a Retrofit from its provider and delegates to the
 * static method, which callers can also use directly with their own module and Retrofit.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory implements Factory<Evvalio3dsRemoteApi> {
  private final EvvalioRemoteBindingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory(EvvalioRemoteBindingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Evvalio3dsRemoteApi get() {
    // No caching: each get calls retrofitProvider.get and the module method again, so any sharing
    // depends on whoever wraps this factory.
    return provideThreeDSRemoteApi(module, retrofitProvider.get());
  }

  public static EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory create(
      EvvalioRemoteBindingModule module, Provider<Retrofit> retrofitProvider) {
    return new EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory(module, retrofitProvider);
  }

  public static Evvalio3dsRemoteApi provideThreeDSRemoteApi(EvvalioRemoteBindingModule instance,
      Retrofit retrofit) {
    // A null from the module method throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSRemoteApi(retrofit));
  }
}

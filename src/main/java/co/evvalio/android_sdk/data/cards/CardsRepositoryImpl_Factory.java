/*
 * Supplies CardsRepositoryImpl instances to Dagger. create() stores providers for the app Context
 * and the CachedCardTokenMapper. Each get() pulls one value from each provider and passes them to
 * newInstance, which calls the repository constructor.
 */
package co.evvalio.android_sdk.data.cards;

import android.content.Context;

import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper;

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
public final class CardsRepositoryImpl_Factory implements Factory<CardsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider;

  public CardsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider) {
    this.appContextProvider = appContextProvider;
    this.cachedCardTokenMapperProvider = cachedCardTokenMapperProvider;
  }

  @Override
  public CardsRepositoryImpl get() {
    // Both providers are read on every call, in constructor argument order, so each get() builds a
    // fresh repository. This factory keeps no instance of its own.
    return newInstance(appContextProvider.get(), cachedCardTokenMapperProvider.get());
  }

  public static CardsRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CachedCardTokenMapper> cachedCardTokenMapperProvider) {
    return new CardsRepositoryImpl_Factory(appContextProvider, cachedCardTokenMapperProvider);
  }

  // Builds the repository directly from values the caller already holds, skipping the providers.
  public static CardsRepositoryImpl newInstance(Context appContext,
      CachedCardTokenMapper cachedCardTokenMapper) {
    return new CardsRepositoryImpl(appContext, cachedCardTokenMapper);
  }
}

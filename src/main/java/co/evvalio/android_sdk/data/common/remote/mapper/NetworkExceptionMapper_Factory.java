/*
 * Produces NetworkExceptionMapper objects, each bound to a Session taken from the stored provider
 * when get() runs.
 */
package co.evvalio.android_sdk.data.common.remote.mapper;

import co.evvalio.android_sdk.domain.common.Session;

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
public final class NetworkExceptionMapper_Factory implements Factory<NetworkExceptionMapper> {
  private final Provider<Session> sessionProvider;

  public NetworkExceptionMapper_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NetworkExceptionMapper get() {
    // The session is fetched at each get() rather than when the factory is created, so a mapper
    // gets whatever the provider yields at that moment.
    return newInstance(sessionProvider.get());
  }

  // Stores the provider only; no Session is requested until get() is called.
  public static NetworkExceptionMapper_Factory create(Provider<Session> sessionProvider) {
    return new NetworkExceptionMapper_Factory(sessionProvider);
  }

  public static NetworkExceptionMapper newInstance(Session session) {
    return new NetworkExceptionMapper(session);
  }
}

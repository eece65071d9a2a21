/*
 * Builds AuthorizationRequestMapper objects for Dagger, taking the DateFormatter from a provider
 * each time one is needed. create() wraps the provider in a new factory. get() asks that provider
 * for a formatter and passes it to newInstance(), which callers may also use directly when they
 * already have a formatter.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizationRequestMapper_Factory implements Factory<AuthorizationRequestMapper> {
  /**
   * Queried on every get(), so whether mappers share one DateFormatter depends on how this
   * provider is bound.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  public AuthorizationRequestMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public AuthorizationRequestMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static AuthorizationRequestMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new AuthorizationRequestMapper_Factory(dateFormatterProvider);
  }

  public static AuthorizationRequestMapper newInstance(DateFormatter dateFormatter) {
    return new AuthorizationRequestMapper(dateFormatter);
  }
}

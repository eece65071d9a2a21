/*
 * Supplies AuthorizeDetailsDataMapper objects to Dagger, each built around an
 * AuthorizePaymentDetailsDataMapper taken from an injected provider. get() resolves that
 * dependency at call time and forwards it to newInstance(). create() only stores the provider in a
 * new factory.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeDetailsDataMapper_Factory implements Factory<AuthorizeDetailsDataMapper> {
  /**
   * Asked once per get(), so each new AuthorizeDetailsDataMapper receives whatever
   * AuthorizePaymentDetailsDataMapper the binding supplies at that moment rather than one fixed
   * when the factory was built.
   */
  private final Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider;

  public AuthorizeDetailsDataMapper_Factory(
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider) {
    this.authorizePaymentCompletedDataMapperProvider = authorizePaymentCompletedDataMapperProvider;
  }

  @Override
  public AuthorizeDetailsDataMapper get() {
    return newInstance(authorizePaymentCompletedDataMapperProvider.get());
  }

  public static AuthorizeDetailsDataMapper_Factory create(
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider) {
    return new AuthorizeDetailsDataMapper_Factory(authorizePaymentCompletedDataMapperProvider);
  }

  public static AuthorizeDetailsDataMapper newInstance(
      AuthorizePaymentDetailsDataMapper authorizePaymentCompletedDataMapper) {
    return new AuthorizeDetailsDataMapper(authorizePaymentCompletedDataMapper);
  }
}

/*
 * Gives Dagger a factory with no dependencies for AuthorizePaymentDetailsDataMapper, the type that
 * AuthorizeDetailsDataMapper_Factory consumes through its provider. One factory is shared through
 * InstanceHolder, and each get() call still builds a new mapper.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizePaymentDetailsDataMapper_Factory implements Factory<AuthorizePaymentDetailsDataMapper> {
  @Override
  public AuthorizePaymentDetailsDataMapper get() {
    return newInstance();
  }

  /**
   * Never allocates; repeated calls return the same INSTANCE object.
   */
  public static AuthorizePaymentDetailsDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AuthorizePaymentDetailsDataMapper newInstance() {
    return new AuthorizePaymentDetailsDataMapper();
  }

  public static final class InstanceHolder {
    private static final AuthorizePaymentDetailsDataMapper_Factory INSTANCE = new AuthorizePaymentDetailsDataMapper_Factory();

    private InstanceHolder() {}

    public static AuthorizePaymentDetailsDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

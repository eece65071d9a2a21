/*
 * Provides AuthorizeGooglePayRequestMapper objects to Dagger without any dependencies, so one
 * factory object serves the whole process. create() returns that shared factory from
 * InstanceHolder, while get() and newInstance() both construct a fresh mapper on each call.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeGooglePayRequestMapper_Factory implements Factory<AuthorizeGooglePayRequestMapper> {
  @Override
  public AuthorizeGooglePayRequestMapper get() {
    return newInstance();
  }

  public static AuthorizeGooglePayRequestMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AuthorizeGooglePayRequestMapper newInstance() {
    return new AuthorizeGooglePayRequestMapper();
  }

  /**
   * INSTANCE is created when this class is first loaded, which happens on the first create() or
   * getInstance() call.
   */
  public static final class InstanceHolder {
    private static final AuthorizeGooglePayRequestMapper_Factory INSTANCE = new AuthorizeGooglePayRequestMapper_Factory();

    private InstanceHolder() {}

    public static AuthorizeGooglePayRequestMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies AuthorizeResponseJsonConverter to Dagger with no dependencies and no scope recorded, so
 * every get() or newInstance() call returns a fresh converter.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeResponseJsonConverter_Factory implements Factory<AuthorizeResponseJsonConverter> {
  @Override
  public AuthorizeResponseJsonConverter get() {
    return newInstance();
  }

  public static AuthorizeResponseJsonConverter_Factory create() {
    // create() returns the one shared factory from InstanceHolder rather than a new one, since the
    // factory holds no fields.
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizeResponseJsonConverter newInstance() {
    return new AuthorizeResponseJsonConverter();
  }

  public static final class InstanceHolder {
    private static final AuthorizeResponseJsonConverter_Factory INSTANCE = new AuthorizeResponseJsonConverter_Factory();

    private InstanceHolder() {}

    public static AuthorizeResponseJsonConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

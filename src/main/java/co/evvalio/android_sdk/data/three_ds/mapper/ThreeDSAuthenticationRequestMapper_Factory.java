/*
 * Builds ThreeDSAuthenticationRequestMapper objects for Dagger. Because the mapper has a
 * no-argument constructor, the factory keeps no providers and is shared through a nested holder
 * class.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSAuthenticationRequestMapper_Factory implements Factory<ThreeDSAuthenticationRequestMapper> {
  @Override
  public ThreeDSAuthenticationRequestMapper get() {
    return newInstance();
  }

  public static ThreeDSAuthenticationRequestMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreeDSAuthenticationRequestMapper newInstance() {
    return new ThreeDSAuthenticationRequestMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized. Java class initialization makes this
     * happen once, thread-safely, on the first getInstance call.
     */
    private static final ThreeDSAuthenticationRequestMapper_Factory INSTANCE = new ThreeDSAuthenticationRequestMapper_Factory();

    private InstanceHolder() {
    }

    public static ThreeDSAuthenticationRequestMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

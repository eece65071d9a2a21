/*
 * Lets Dagger obtain ThreeDSParamsMapper objects through a factory with no fields or dependencies.
 * create() shares the single InstanceHolder instance, while get() delegates to newInstance() for a
 * fresh mapper per call.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSParamsMapper_Factory implements Factory<ThreeDSParamsMapper> {
  @Override
  public ThreeDSParamsMapper get() {
    return newInstance();
  }

  /**
   * Callable from any thread without locking, because the holder relies on the JVM's class
   * initialization guarantees.
   */
  public static ThreeDSParamsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreeDSParamsMapper newInstance() {
    return new ThreeDSParamsMapper();
  }

  public static final class InstanceHolder {
    private static final ThreeDSParamsMapper_Factory INSTANCE = new ThreeDSParamsMapper_Factory();

    private InstanceHolder() {}

    public static ThreeDSParamsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

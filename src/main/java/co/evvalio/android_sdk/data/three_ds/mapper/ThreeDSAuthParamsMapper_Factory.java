/*
 * Dagger factory for ThreeDSAuthParamsMapper, which takes no dependencies, so create hands out one
 * shared factory while each get() constructs a fresh mapper through newInstance.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSAuthParamsMapper_Factory implements Factory<ThreeDSAuthParamsMapper> {
  @Override
  public ThreeDSAuthParamsMapper get() {
    return newInstance();
  }

  public static ThreeDSAuthParamsMapper_Factory create() {
    // Returns the holder's single instance rather than allocating a factory, since a factory with
    // no fields carries no per-use state.
    return InstanceHolder.getInstance();
  }

  public static ThreeDSAuthParamsMapper newInstance() {
    return new ThreeDSAuthParamsMapper();
  }

  public static final class InstanceHolder {
    private static final ThreeDSAuthParamsMapper_Factory INSTANCE = new ThreeDSAuthParamsMapper_Factory();

    private InstanceHolder() {
    }

    public static ThreeDSAuthParamsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

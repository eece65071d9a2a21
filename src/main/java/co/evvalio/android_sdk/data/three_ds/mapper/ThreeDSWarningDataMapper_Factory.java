/*
 * Dagger factory for ThreeDSWarningDataMapper, which has no dependencies. create returns the one
 * factory held by InstanceHolder, and each get() builds a separate mapper.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSWarningDataMapper_Factory implements Factory<ThreeDSWarningDataMapper> {
  @Override
  public ThreeDSWarningDataMapper get() {
    return newInstance();
  }

  public static ThreeDSWarningDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static so calling code can construct the mapper without going through a factory instance.
   */
  public static ThreeDSWarningDataMapper newInstance() {
    return new ThreeDSWarningDataMapper();
  }

  public static final class InstanceHolder {
    private static final ThreeDSWarningDataMapper_Factory INSTANCE = new ThreeDSWarningDataMapper_Factory();

    private InstanceHolder() {
    }

    public static ThreeDSWarningDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

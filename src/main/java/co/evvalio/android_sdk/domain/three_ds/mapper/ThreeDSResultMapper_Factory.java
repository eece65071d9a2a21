/*
 * Dagger factory for ThreeDSResultMapper, which needs no dependencies. A single shared factory
 * lives in a lazily loaded holder class. Because no scope is applied here, each get call hands out
 * a new mapper.
 */
package co.evvalio.android_sdk.domain.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSResultMapper_Factory implements Factory<ThreeDSResultMapper> {
  @Override
  public ThreeDSResultMapper get() {
    return newInstance();
  }

  public static ThreeDSResultMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreeDSResultMapper newInstance() {
    return new ThreeDSResultMapper();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when getInstance first loads this class, and
   * class initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final ThreeDSResultMapper_Factory INSTANCE = new ThreeDSResultMapper_Factory();

    private InstanceHolder() {}

    public static ThreeDSResultMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

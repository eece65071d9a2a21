/*
 * Dagger factory for ThreeDSProcessResponseConverter, which needs no dependencies. The lazily
 * initialized InstanceHolder keeps one factory for all create calls, and get delegates to
 * newInstance for a fresh converter.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSProcessResponseConverter_Factory implements Factory<ThreeDSProcessResponseConverter> {
  @Override
  public ThreeDSProcessResponseConverter get() {
    return newInstance();
  }

  public static ThreeDSProcessResponseConverter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreeDSProcessResponseConverter newInstance() {
    return new ThreeDSProcessResponseConverter();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first initialized, so the shared factory needs no locking.
     */
    private static final ThreeDSProcessResponseConverter_Factory INSTANCE = new ThreeDSProcessResponseConverter_Factory();

    private InstanceHolder() {
    }

    public static ThreeDSProcessResponseConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory producing ThreeDSProcessResponseMapper instances. create hands out one lazily
 * built factory, while get and newInstance each return a new mapper.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSProcessResponseMapper_Factory implements Factory<ThreeDSProcessResponseMapper> {
  @Override
  public ThreeDSProcessResponseMapper get() {
    // Delegates to newInstance so the Provider path and direct calls share one construction point.
    return newInstance();
  }

  public static ThreeDSProcessResponseMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreeDSProcessResponseMapper newInstance() {
    return new ThreeDSProcessResponseMapper();
  }

  public static final class InstanceHolder {
    private static final ThreeDSProcessResponseMapper_Factory INSTANCE = new ThreeDSProcessResponseMapper_Factory();

    private InstanceHolder() {
    }

    public static ThreeDSProcessResponseMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

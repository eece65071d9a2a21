/*
 * Gives Dagger a way to build FetchThreeDSParamsResponseConverter from nothing: no providers, no
 * qualifier or scope recorded, and one new converter per get() call.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchThreeDSParamsResponseConverter_Factory implements Factory<FetchThreeDSParamsResponseConverter> {
  @Override
  public FetchThreeDSParamsResponseConverter get() {
    // No caching happens here, so two calls give two distinct converters.
    return newInstance();
  }

  public static FetchThreeDSParamsResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchThreeDSParamsResponseConverter newInstance() {
    return new FetchThreeDSParamsResponseConverter();
  }

  public static final class InstanceHolder {
    private static final FetchThreeDSParamsResponseConverter_Factory INSTANCE = new FetchThreeDSParamsResponseConverter_Factory();

    private InstanceHolder() {}

    /**
     * getInstance() and create() return the same INSTANCE, so either path yields one factory per
     * class loader.
     */
    public static FetchThreeDSParamsResponseConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

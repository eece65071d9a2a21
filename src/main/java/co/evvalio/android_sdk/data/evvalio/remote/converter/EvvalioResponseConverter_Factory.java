/*
 * Produces EvvalioResponseConverter instances for Dagger; the converter's constructor takes no
 * arguments, so the factory keeps no providers and get() simply delegates to newInstance().
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioResponseConverter_Factory implements Factory<EvvalioResponseConverter> {
  @Override
  public EvvalioResponseConverter get() {
    return newInstance();
  }

  public static EvvalioResponseConverter_Factory create() {
    // Returns the same factory object on every call; only the converters it makes are new each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioResponseConverter newInstance() {
    return new EvvalioResponseConverter();
  }

  public static final class InstanceHolder {
    private static final EvvalioResponseConverter_Factory INSTANCE = new EvvalioResponseConverter_Factory();

    private InstanceHolder() {}

    public static EvvalioResponseConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

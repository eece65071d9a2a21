/*
 * Factory Dagger uses for StatusResponseConverter; the converter takes no constructor arguments,
 * so this class keeps no fields and its get() and newInstance() each build a new one.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatusResponseConverter_Factory implements Factory<StatusResponseConverter> {
  @Override
  public StatusResponseConverter get() {
    return newInstance();
  }

  public static StatusResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusResponseConverter newInstance() {
    return new StatusResponseConverter();
  }

  public static final class InstanceHolder {
    /**
     * The shared factory is built when InstanceHolder is first initialized, not when
     * StatusResponseConverter_Factory itself loads.
     */
    private static final StatusResponseConverter_Factory INSTANCE = new StatusResponseConverter_Factory();

    private InstanceHolder() {}

    public static StatusResponseConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory for EvvalioGooglePayResponseConverter: it needs no inputs, and with an empty
 * @ScopeMetadata nothing is cached, so get() builds a new converter each time.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioGooglePayResponseConverter_Factory implements Factory<EvvalioGooglePayResponseConverter> {
  @Override
  public EvvalioGooglePayResponseConverter get() {
    return newInstance();
  }

  public static EvvalioGooglePayResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioGooglePayResponseConverter newInstance() {
    return new EvvalioGooglePayResponseConverter();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded by the JVM, which defers building the
     * factory until create() or getInstance() first runs.
     */
    private static final EvvalioGooglePayResponseConverter_Factory INSTANCE = new EvvalioGooglePayResponseConverter_Factory();

    private InstanceHolder() {}

    public static EvvalioGooglePayResponseConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

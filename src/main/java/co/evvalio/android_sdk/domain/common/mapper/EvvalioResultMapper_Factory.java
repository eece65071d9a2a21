/*
 * Dagger factory for EvvalioResultMapper, which takes no dependencies, so one shared factory is
 * enough and is kept in a holder class.
 */
package co.evvalio.android_sdk.domain.common.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioResultMapper_Factory implements Factory<EvvalioResultMapper> {
  @Override
  public EvvalioResultMapper get() {
    // Builds a new mapper on every call; nothing is cached here.
    return newInstance();
  }

  public static EvvalioResultMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EvvalioResultMapper newInstance() {
    return new EvvalioResultMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, which happens on the first getInstance
     * call.
     */
    private static final EvvalioResultMapper_Factory INSTANCE = new EvvalioResultMapper_Factory();

    private InstanceHolder() {
    }

    public static EvvalioResultMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

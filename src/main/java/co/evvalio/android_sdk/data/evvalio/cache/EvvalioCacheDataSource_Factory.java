/*
 * Supplies EvvalioCacheDataSource objects to Dagger through a factory that holds no state and has
 * no dependencies. create() hands out one shared factory from a lazily loaded holder class, and
 * get() delegates to newInstance(), which calls the no-argument constructor.
 */
package co.evvalio.android_sdk.data.evvalio.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope named here is only metadata. get() keeps nothing and builds a new
 * EvvalioCacheDataSource on every call.
 */
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
public final class EvvalioCacheDataSource_Factory implements Factory<EvvalioCacheDataSource> {
  @Override
  public EvvalioCacheDataSource get() {
    return newInstance();
  }

  /**
   * Returns the same factory object on every call. The JVM initializes InstanceHolder once, on
   * first use, so no locking is needed here.
   */
  public static EvvalioCacheDataSource_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EvvalioCacheDataSource newInstance() {
    return new EvvalioCacheDataSource();
  }

  public static final class InstanceHolder {
    private static final EvvalioCacheDataSource_Factory INSTANCE = new EvvalioCacheDataSource_Factory();

    private InstanceHolder() {}

    public static EvvalioCacheDataSource_Factory getInstance() {
      return INSTANCE;
    }
  }
}

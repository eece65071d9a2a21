/*
 * Dagger factory for NavEventsStream with no dependencies; create always returns the same factory
 * object, and each get() call constructs a fresh stream.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is only recorded here; get() keeps no instance, so sharing one stream within the
 * scope depends on the caller of this factory.
 */
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
public final class NavEventsStream_Factory implements Factory<NavEventsStream> {
  @Override
  public NavEventsStream get() {
    return newInstance();
  }

  public static NavEventsStream_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NavEventsStream newInstance() {
    return new NavEventsStream();
  }

  /**
   * INSTANCE is created when this holder class first initializes, which the JVM does once and
   * safely across threads.
   */
  public static final class InstanceHolder {
    private static final NavEventsStream_Factory INSTANCE = new NavEventsStream_Factory();

    private InstanceHolder() {
    }

    public static NavEventsStream_Factory getInstance() {
      return INSTANCE;
    }
  }
}

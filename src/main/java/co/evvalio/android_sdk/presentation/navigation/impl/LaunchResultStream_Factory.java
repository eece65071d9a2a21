/*
 * Dagger factory for LaunchResultStream that needs no dependencies, so create hands out one shared
 * factory while get() builds a new stream on every call.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope named here is metadata; nothing in this factory caches the stream, so any reuse within
 * that scope is left to whoever holds the factory.
 */
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
public final class LaunchResultStream_Factory implements Factory<LaunchResultStream> {
  @Override
  public LaunchResultStream get() {
    return newInstance();
  }

  public static LaunchResultStream_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LaunchResultStream newInstance() {
    return new LaunchResultStream();
  }

  /**
   * The holder class builds INSTANCE only when getInstance first touches it, relying on the JVM's
   * lazy, thread-safe class initialization.
   */
  public static final class InstanceHolder {
    private static final LaunchResultStream_Factory INSTANCE = new LaunchResultStream_Factory();

    private InstanceHolder() {
    }

    public static LaunchResultStream_Factory getInstance() {
      return INSTANCE;
    }
  }
}

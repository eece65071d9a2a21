/*
 * Dagger factory for EvvalioSDKResultCallback, which needs no dependencies. create() returns one
 * factory from a lazily initialized holder, and get() delegates to newInstance().
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This records EvvalioSDKScope for Dagger, but this factory itself still creates a new callback on
 * every get().
 */
@ScopeMetadata("co.evvalio.android_sdk.di.scopes.EvvalioSDKScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvvalioSDKResultCallback_Factory implements Factory<EvvalioSDKResultCallback> {
  @Override
  public EvvalioSDKResultCallback get() {
    return newInstance();
  }

  public static EvvalioSDKResultCallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioSDKResultCallback newInstance() {
    return new EvvalioSDKResultCallback();
  }

  // INSTANCE is built on first access through JVM class initialization, which guarantees a single
  // thread-safe creation.
  public static final class InstanceHolder {
    private static final EvvalioSDKResultCallback_Factory INSTANCE = new EvvalioSDKResultCallback_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Dagger factory for the dependency-free BottomSheetStarter. get() builds a fresh starter through
 * newInstance() on every call, and create() returns one factory object.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomSheetStarter_Factory implements Factory<BottomSheetStarter> {
  @Override
  public BottomSheetStarter get() {
    return newInstance();
  }

  public static BottomSheetStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStarter newInstance() {
    return new BottomSheetStarter();
  }

  // Holder class whose INSTANCE is created once, lazily, when create() first reads it, with JVM
  // class initialization giving thread safety.
  public static final class InstanceHolder {
    private static final BottomSheetStarter_Factory INSTANCE = new BottomSheetStarter_Factory();

    private InstanceHolder() {}
  }
}

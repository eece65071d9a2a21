/*
 * Dagger factory for BottomSheetStarterInstantBankTransfer, which needs no dependencies. get() and
 * newInstance() build a new instance on every call, while create() returns a single factory
 * object.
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
public final class BottomSheetStarterInstantBankTransfer_Factory implements Factory<BottomSheetStarterInstantBankTransfer> {
  @Override
  public BottomSheetStarterInstantBankTransfer get() {
    return newInstance();
  }

  public static BottomSheetStarterInstantBankTransfer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStarterInstantBankTransfer newInstance() {
    return new BottomSheetStarterInstantBankTransfer();
  }

  // JVM class initialization builds INSTANCE once, on first access from create(), and the class
  // loader makes that thread-safe without locking.
  public static final class InstanceHolder {
    private static final BottomSheetStarterInstantBankTransfer_Factory INSTANCE = new BottomSheetStarterInstantBankTransfer_Factory();

    private InstanceHolder() {}
  }
}

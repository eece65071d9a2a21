/*
 * Dagger factory for the dependency-free PBLStatusResultMapper. get() builds a fresh mapper
 * through newInstance() on every call, and create() always returns the holder's single factory.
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
public final class PBLStatusResultMapper_Factory implements Factory<PBLStatusResultMapper> {
  @Override
  public PBLStatusResultMapper get() {
    return newInstance();
  }

  public static PBLStatusResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PBLStatusResultMapper newInstance() {
    return new PBLStatusResultMapper();
  }

  // JVM class initialization creates INSTANCE once on first access, so concurrent create() calls
  // need no locking.
  public static final class InstanceHolder {
    private static final PBLStatusResultMapper_Factory INSTANCE = new PBLStatusResultMapper_Factory();

    private InstanceHolder() {}
  }
}

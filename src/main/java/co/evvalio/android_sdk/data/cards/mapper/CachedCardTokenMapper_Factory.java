/*
 * Dagger factory for CachedCardTokenMapper, which takes no dependencies. get() just calls the
 * no-argument constructor, and create() hands out one shared factory object.
 */
package co.evvalio.android_sdk.data.cards.mapper;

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
    "KotlinInternalInJava",
    "cast"
})
public final class CachedCardTokenMapper_Factory implements Factory<CachedCardTokenMapper> {
  @Override
  public CachedCardTokenMapper get() {
    return newInstance();
  }

  public static CachedCardTokenMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CachedCardTokenMapper newInstance() {
    return new CachedCardTokenMapper();
  }

  // The JVM initializes this holder class once, on the first getInstance call, so INSTANCE is
  // built lazily and every create() returns the same object.
  public static final class InstanceHolder {
    private static final CachedCardTokenMapper_Factory INSTANCE = new CachedCardTokenMapper_Factory();

    private InstanceHolder() {}

    public static CachedCardTokenMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

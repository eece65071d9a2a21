/*
 * Dagger factory for StringEncoder, which needs no dependencies. Each get() returns a new
 * StringEncoder from its no-argument constructor, while create() always returns the one factory
 * held in InstanceHolder.
 */
package co.evvalio.android_sdk.data.common.encoder;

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
public final class StringEncoder_Factory implements Factory<StringEncoder> {
  @Override
  public StringEncoder get() {
    return newInstance();
  }

  public static StringEncoder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StringEncoder newInstance() {
    return new StringEncoder();
  }

  // Defers building INSTANCE until the first getInstance call; class initialization runs only
  // once, so there is only one factory.
  public static final class InstanceHolder {
    private static final StringEncoder_Factory INSTANCE = new StringEncoder_Factory();

    private InstanceHolder() {}

    public static StringEncoder_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies GooglePayConfigBuilder, which takes no dependencies. The factory therefore holds no
 * state, and one shared factory object serves every caller.
 */
package co.evvalio.android_sdk.data.google_pay.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePayConfigBuilder_Factory implements Factory<GooglePayConfigBuilder> {
  @Override
  public GooglePayConfigBuilder get() {
    // Each call returns a new builder. Only the factory object is shared, not the builder.
    return newInstance();
  }

  public static GooglePayConfigBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayConfigBuilder newInstance() {
    return new GooglePayConfigBuilder();
  }

  // JVM class initialization creates INSTANCE once, on the first create() call, and every later
  // call returns that same object.
  public static final class InstanceHolder {
    private static final GooglePayConfigBuilder_Factory INSTANCE = new GooglePayConfigBuilder_Factory();

    private InstanceHolder() {
    }
  }
}

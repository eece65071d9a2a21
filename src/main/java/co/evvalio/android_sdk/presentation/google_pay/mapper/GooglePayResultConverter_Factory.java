/*
 * Supplies GooglePayResultConverter objects, which take no dependencies, through one shared
 * factory kept in a lazily initialized holder class.
 */
package co.evvalio.android_sdk.presentation.google_pay.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayResultConverter_Factory implements Factory<GooglePayResultConverter> {
  @Override
  public GooglePayResultConverter get() {
    // Makes a new converter on every call; only the factory is shared.
    return newInstance();
  }

  public static GooglePayResultConverter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GooglePayResultConverter newInstance() {
    return new GooglePayResultConverter();
  }

  /**
   * INSTANCE is created when the JVM first initializes this class, on the first getInstance()
   * call. Class initialization runs once across threads, so every create() returns the same
   * factory.
   */
  public static final class InstanceHolder {
    private static final GooglePayResultConverter_Factory INSTANCE = new GooglePayResultConverter_Factory();

    private InstanceHolder() {}

    public static GooglePayResultConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}

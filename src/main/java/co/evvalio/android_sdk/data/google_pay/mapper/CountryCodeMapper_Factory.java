/*
 * Hands out CountryCodeMapper objects for Dagger. The mapper has no dependencies, so get() simply
 * calls its no-argument constructor.
 */
package co.evvalio.android_sdk.data.google_pay.mapper;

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
public final class CountryCodeMapper_Factory implements Factory<CountryCodeMapper> {
  @Override
  public CountryCodeMapper get() {
    return newInstance();
  }

  public static CountryCodeMapper_Factory create() {
    // Returns the single factory from InstanceHolder instead of allocating a new one, which works
    // because the factory holds no fields.
    return InstanceHolder.getInstance();
  }

  public static CountryCodeMapper newInstance() {
    return new CountryCodeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, and only once.
     */
    private static final CountryCodeMapper_Factory INSTANCE = new CountryCodeMapper_Factory();

    private InstanceHolder() {}

    public static CountryCodeMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

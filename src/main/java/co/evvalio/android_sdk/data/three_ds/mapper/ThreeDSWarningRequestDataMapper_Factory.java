/*
 * Creates ThreeDSWarningRequestDataMapper objects for Dagger, passing each one a
 * ThreeDSWarningDataMapper taken from the held provider at get() time.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSWarningRequestDataMapper_Factory implements Factory<ThreeDSWarningRequestDataMapper> {
  /**
   * Queried once per get(). Whether repeated calls receive the same inner mapper depends on the
   * Provider given to create.
   */
  private final Provider<ThreeDSWarningDataMapper> mapperProvider;

  public ThreeDSWarningRequestDataMapper_Factory(
      Provider<ThreeDSWarningDataMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ThreeDSWarningRequestDataMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static ThreeDSWarningRequestDataMapper_Factory create(
      Provider<ThreeDSWarningDataMapper> mapperProvider) {
    return new ThreeDSWarningRequestDataMapper_Factory(mapperProvider);
  }

  /**
   * Lets callers that already hold a ThreeDSWarningDataMapper skip the provider.
   */
  public static ThreeDSWarningRequestDataMapper newInstance(ThreeDSWarningDataMapper mapper) {
    return new ThreeDSWarningRequestDataMapper(mapper);
  }
}

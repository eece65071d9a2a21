/*
 * Dagger factory that builds a PBLPaymentResultMapper from a PBLStatusResultMapper supplied
 * through a Provider. Because it holds a dependency, create() makes a new factory on each call
 * instead of sharing one.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PBLPaymentResultMapper_Factory implements Factory<PBLPaymentResultMapper> {
  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  public PBLPaymentResultMapper_Factory(Provider<PBLStatusResultMapper> statusResultMapperProvider) {
    this.statusResultMapperProvider = statusResultMapperProvider;
  }

  @Override
  public PBLPaymentResultMapper get() {
    // The provider is asked again on every get(), so each mapper receives whatever instance the
    // provider hands out at that moment.
    return newInstance(statusResultMapperProvider.get());
  }

  public static PBLPaymentResultMapper_Factory create(
      Provider<PBLStatusResultMapper> statusResultMapperProvider) {
    return new PBLPaymentResultMapper_Factory(statusResultMapperProvider);
  }

  public static PBLPaymentResultMapper newInstance(PBLStatusResultMapper statusResultMapper) {
    return new PBLPaymentResultMapper(statusResultMapper);
  }
}

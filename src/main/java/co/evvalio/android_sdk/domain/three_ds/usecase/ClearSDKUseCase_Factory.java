/*
 * Dagger factory that builds a ClearSDKUseCase around a ThreeDSRepository. The constructor only
 * stores the provider. Each get queries it again and builds a new use case, so which repository
 * instance it gets depends on how that provider is scoped.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearSDKUseCase_Factory implements Factory<ClearSDKUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  public ClearSDKUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
  }

  @Override
  public ClearSDKUseCase get() {
    return newInstance(threeDSRepositoryProvider.get());
  }

  /**
   * Allocates a new factory on each call, because every factory captures its own provider instead
   * of sharing a holder instance.
   */
  public static ClearSDKUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    return new ClearSDKUseCase_Factory(threeDSRepositoryProvider);
  }

  public static ClearSDKUseCase newInstance(ThreeDSRepository threeDSRepository) {
    return new ClearSDKUseCase(threeDSRepository);
  }
}

/*
 * Dagger factory for VerifyWarningsUseCase, which depends only on a ThreeDSRepository. It keeps
 * the provider and resolves it on each get, so each call builds a new use case whose repository
 * instance follows that provider's scoping. It also fits the provider slot that
 * VerifyRequireThreeDSUseCase_Factory expects.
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
public final class VerifyWarningsUseCase_Factory implements Factory<VerifyWarningsUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  public VerifyWarningsUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
  }

  @Override
  public VerifyWarningsUseCase get() {
    return newInstance(threeDSRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, because the factory captures the given provider.
   */
  public static VerifyWarningsUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    return new VerifyWarningsUseCase_Factory(threeDSRepositoryProvider);
  }

  /**
   * Builds from a repository already resolved, without going through a provider.
   */
  public static VerifyWarningsUseCase newInstance(ThreeDSRepository threeDSRepository) {
    return new VerifyWarningsUseCase(threeDSRepository);
  }
}

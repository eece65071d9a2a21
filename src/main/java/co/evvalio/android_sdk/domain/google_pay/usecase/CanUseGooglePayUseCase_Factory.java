/*
 * Dagger factory that builds CanUseGooglePayUseCase around a GooglePayRepository; create stores
 * the provider, and get resolves it and delegates to newInstance.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanUseGooglePayUseCase_Factory implements Factory<CanUseGooglePayUseCase> {
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  public CanUseGooglePayUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
  }

  @Override
  public CanUseGooglePayUseCase get() {
    // The repository provider is asked on every call, so a new use case is built each time, and
    // the repository is shared only if its binding is scoped.
    return newInstance(googlePayRepositoryProvider.get());
  }

  public static CanUseGooglePayUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    return new CanUseGooglePayUseCase_Factory(googlePayRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static CanUseGooglePayUseCase newInstance(GooglePayRepository googlePayRepository) {
    return new CanUseGooglePayUseCase(googlePayRepository);
  }
}

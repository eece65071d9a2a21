/*
 * Dagger factory for GetAllowedPaymentMethodsUseCase, whose only dependency is the
 * GooglePayRepository that exposes getAllowedPaymentMethod.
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
public final class GetAllowedPaymentMethodsUseCase_Factory implements Factory<GetAllowedPaymentMethodsUseCase> {
  /**
   * Stored as a provider so the repository is looked up on each get call, not once when the
   * factory is created.
   */
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  public GetAllowedPaymentMethodsUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
  }

  @Override
  public GetAllowedPaymentMethodsUseCase get() {
    // Returns a new use case on each call; it shares a repository across calls only if that
    // repository's binding is scoped.
    return newInstance(googlePayRepositoryProvider.get());
  }

  public static GetAllowedPaymentMethodsUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    return new GetAllowedPaymentMethodsUseCase_Factory(googlePayRepositoryProvider);
  }

  public static GetAllowedPaymentMethodsUseCase newInstance(
      GooglePayRepository googlePayRepository) {
    return new GetAllowedPaymentMethodsUseCase(googlePayRepository);
  }
}

/*
 * Supplies PaymentMethodConverter instances to Dagger: the factory holds only a provider for the
 * amount delegate, and get() resolves that provider and hands the result to newInstance, which is
 * the single place the constructor is called.
 */
package co.evvalio.android_sdk.ui.payment_method;

import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodConverter_Factory implements Factory<PaymentMethodConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public PaymentMethodConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public PaymentMethodConverter get() {
    // Resolves the provider on every call and builds a fresh converter, so this factory itself
    // never returns a cached instance.
    return newInstance(amountDelegateProvider.get());
  }

  public static PaymentMethodConverter_Factory create(
      Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new PaymentMethodConverter_Factory(amountDelegateProvider);
  }

  /**
   * Static entry point for building a converter directly from an existing delegate.
   */
  public static PaymentMethodConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new PaymentMethodConverter(amountDelegate);
  }
}

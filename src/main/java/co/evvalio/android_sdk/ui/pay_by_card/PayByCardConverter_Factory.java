/*
 * Dagger factory for PayByCardConverter: create() wraps a provider of the amount delegate, and
 * get() asks that provider for a delegate on each call and builds the converter through the static
 * newInstance.
 */
package co.evvalio.android_sdk.ui.pay_by_card;

import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayByCardConverter_Factory implements Factory<PayByCardConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public PayByCardConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public PayByCardConverter get() {
    // No instance is kept, so two calls give two converters; whether they share one delegate
    // depends on the provider passed in.
    return newInstance(amountDelegateProvider.get());
  }

  public static PayByCardConverter_Factory create(
      Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new PayByCardConverter_Factory(amountDelegateProvider);
  }

  /**
   * Usable without a factory when the caller already has a delegate.
   */
  public static PayByCardConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new PayByCardConverter(amountDelegate);
  }
}

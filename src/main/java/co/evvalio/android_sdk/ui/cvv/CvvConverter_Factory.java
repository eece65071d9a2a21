/*
 * Lets Dagger build CvvConverter objects: the factory keeps a provider for the amount delegate,
 * and each get() pulls a delegate from it and passes it to the static newInstance, which calls the
 * constructor.
 */
package co.evvalio.android_sdk.ui.cvv;

import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvvConverter_Factory implements Factory<CvvConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public CvvConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public CvvConverter get() {
    // A new converter is built on every call and nothing is cached here, so any sharing is up to
    // the provider.
    return newInstance(amountDelegateProvider.get());
  }

  public static CvvConverter_Factory create(
      Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new CvvConverter_Factory(amountDelegateProvider);
  }

  /**
   * Static, so other code can build a converter from a delegate it already holds without making a
   * factory.
   */
  public static CvvConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new CvvConverter(amountDelegate);
  }
}

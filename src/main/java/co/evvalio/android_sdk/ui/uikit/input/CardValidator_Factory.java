/*
 * Builds CardValidator objects for Dagger from a DateFormatter provider. Each get() asks the
 * provider for a DateFormatter at that moment and passes it to a new CardValidator. Whether
 * validators share one formatter therefore depends on the provider's own scoping.
 */
package co.evvalio.android_sdk.ui.uikit.input;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardValidator_Factory implements Factory<CardValidator> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public CardValidator_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CardValidator get() {
    // The provider is queried on every call, not once at construction, so a provider that returns
    // new objects gives each validator its own formatter.
    return newInstance(dateFormatterProvider.get());
  }

  public static CardValidator_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new CardValidator_Factory(dateFormatterProvider);
  }

  public static CardValidator newInstance(DateFormatter dateFormatter) {
    return new CardValidator(dateFormatter);
  }
}

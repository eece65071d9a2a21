/*
 * Builds PaymentMethodCardMapper objects for Dagger. The factory keeps a DateFormatter provider,
 * and each get() fetches a formatter and passes it through newInstance to the mapper's
 * constructor.
 */
package co.evvalio.android_sdk.presentation.payment_method.mapper;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodCardMapper_Factory implements Factory<PaymentMethodCardMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PaymentMethodCardMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PaymentMethodCardMapper get() {
    // A new mapper is constructed on every call. Whether the DateFormatter is shared between
    // mappers depends on how its provider is bound.
    return newInstance(dateFormatterProvider.get());
  }

  public static PaymentMethodCardMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new PaymentMethodCardMapper_Factory(dateFormatterProvider);
  }

  public static PaymentMethodCardMapper newInstance(DateFormatter dateFormatter) {
    return new PaymentMethodCardMapper(dateFormatter);
  }
}

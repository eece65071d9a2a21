/*
 * Produces PaymentPageDetailsDataMapper objects for Dagger, each constructed with a DateFormatter
 * drawn from an injected provider. It follows the same pattern as
 * AuthorizationRequestMapper_Factory: create() stores the provider, get() resolves it per call,
 * and newInstance() makes the constructor call.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPageDetailsDataMapper_Factory implements Factory<PaymentPageDetailsDataMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PaymentPageDetailsDataMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Resolves the provider before construction, so any exception thrown while producing the
   * DateFormatter is raised here, before the mapper exists.
   */
  @Override
  public PaymentPageDetailsDataMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static PaymentPageDetailsDataMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new PaymentPageDetailsDataMapper_Factory(dateFormatterProvider);
  }

  public static PaymentPageDetailsDataMapper newInstance(DateFormatter dateFormatter) {
    return new PaymentPageDetailsDataMapper(dateFormatter);
  }
}

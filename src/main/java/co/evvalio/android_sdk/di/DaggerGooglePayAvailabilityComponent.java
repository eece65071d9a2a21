/*
 * Builds the component that answers Google Pay availability questions from an Android Context and
 * a NetworkConfig. create validates both inputs, and initialize turns them into instance providers
 * and chains them through the request-data mapper into the repository factory. The repository,
 * logger and Sentry analytics are wrapped in DoubleCheck, so each is built once per component on
 * first use. The two use-case getters construct new use-case objects on each call around that one
 * shared repository.
 */
package co.evvalio.android_sdk.di;

import android.content.Context;

import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics_Factory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.CountryCodeMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder_Factory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "neverReturnNull",
    "all"
})
public final class DaggerGooglePayAvailabilityComponent {
  private DaggerGooglePayAvailabilityComponent() {
  }

  public static GooglePayAvailabilityComponent.Factory factory() {
    return new Factory(null);
  }

  public static final class Factory implements GooglePayAvailabilityComponent.Factory {
    public Factory(GooglePayComponentMarker marker) {
      this();
    }

    private Factory() {
    }

    @Override
    public GooglePayAvailabilityComponent create(Context ctx, NetworkConfig networkConfig) {
      // Both inputs are required, and a null in either one throws NullPointerException before any
      // provider is built.
      Preconditions.checkNotNull(ctx);
      Preconditions.checkNotNull(networkConfig);
      return new GooglePayAvailabilityComponentImpl(ctx, networkConfig, null);
    }
  }

  public static final class GooglePayAvailabilityComponentImpl implements GooglePayAvailabilityComponent {
    private final GooglePayAvailabilityComponentImpl googlePayAvailabilityComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<NetworkConfig> networkConfigProvider;

    private Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<GooglePayRepositoryImpl> googlePayRepositoryImplProvider;

    private Provider<GooglePayRepository> bindGooglePayRepositoryProvider;

    private Provider<SentryAnalytics> sentryAnalyticsProvider;

    public GooglePayAvailabilityComponentImpl(Context ctx, NetworkConfig networkConfig,
        GooglePayComponentMarker marker) {
      this(ctx, networkConfig);
    }

    private GooglePayAvailabilityComponentImpl(Context ctx, NetworkConfig networkConfig) {

      initialize(ctx, networkConfig);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context ctx, final NetworkConfig networkConfig) {
      // InstanceFactory providers return the exact objects passed to create on every get, so all
      // consumers in this component see the same Context and NetworkConfig.
      this.appContextProvider = InstanceFactory.create(ctx);
      this.networkConfigProvider = InstanceFactory.create(networkConfig);
      // Not wrapped in DoubleCheck. Within this component its only consumer is the repository
      // factory, whose result is cached below.
      this.googlePayRequestDataMapperProvider = GooglePayRequestDataMapper_Factory.create(CountryCodeMapper_Factory.create(), GooglePayConfigBuilder_Factory.create(), networkConfigProvider);
      // Must be assigned before the repository and analytics factories are created, since both
      // capture the provider reference at creation time.
      this.bindsLoggerProvider = DoubleCheck.provider(LogcatLogger_Factory.create());
      this.googlePayRepositoryImplProvider = GooglePayRepositoryImpl_Factory.create(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, bindsLoggerProvider, GooglePayConfigBuilder_Factory.create());
      // Caching here, not in GooglePayRepositoryImpl_Factory, makes the repository one per
      // component. For example, two calls to canUseGooglePayUseCase give two use-case objects
      // holding the same repository.
      this.bindGooglePayRepositoryProvider = DoubleCheck.provider((Provider) googlePayRepositoryImplProvider);
      this.sentryAnalyticsProvider = DoubleCheck.provider((Provider) SentryAnalytics_Factory.create(bindsLoggerProvider));
    }

    @Override
    public CanUseGooglePayUseCase canUseGooglePayUseCase() {
      return new CanUseGooglePayUseCase(bindGooglePayRepositoryProvider.get());
    }

    @Override
    public GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase() {
      return new GetAllowedPaymentMethodsUseCase(bindGooglePayRepositoryProvider.get());
    }

    @Override
    public Logger logger() {
      return bindsLoggerProvider.get();
    }

    @Override
    public ErrorAnalytics errorAnalytics() {
      return sentryAnalyticsProvider.get();
    }
  }
}

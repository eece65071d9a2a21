/*
 * Builds the SDK-wide component from a PBLConfiguration. The static factory hands out a Factory,
 * whose create checks the configuration and constructs the implementation, which wires its
 * providers once in initialize. Logger, error analytics and result callback are wrapped in
 * DoubleCheck, so each is created on first request and then reused for the component's lifetime.
 * The two bottom-sheet starters are built anew on every call.
 */
package co.evvalio.android_sdk.di;

import co.evvalio.android_sdk.BottomSheetStarter;
import co.evvalio.android_sdk.BottomSheetStarterInstantBankTransfer;
import co.evvalio.android_sdk.PBLConfiguration;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.EvvalioSDKResultCallback_Factory;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics_Factory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "neverReturnNull",
    "all"
})
public final class DaggerEvvalioSdkComponent {
  private DaggerEvvalioSdkComponent() {
  }

  public static EvvalioSdkComponent.ComponentFactory factory() {
    // The public constructor ignores the marker argument and just delegates to the private one, so
    // null is passed.
    return new Factory(null);
  }

  public static final class Factory implements EvvalioSdkComponent.ComponentFactory {
    public Factory(EvvalioSdkComponentMarker marker) {
      this();
    }

    private Factory() {
    }

    @Override
    public EvvalioSdkComponent create(PBLConfiguration configuration) {
      // A null configuration fails here with NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(configuration);
      return new EvvalioSdkComponentImpl(configuration, null);
    }
  }

  public static final class EvvalioSdkComponentImpl implements EvvalioSdkComponent {
    private final PBLConfiguration pBLConfiguration;

    private final EvvalioSdkComponentImpl evvalioSdkComponentImpl = this;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<SentryAnalytics> sentryAnalyticsProvider;

    private Provider<EvvalioSDKResultCallback> evvalioSDKResultCallbackProvider;

    public EvvalioSdkComponentImpl(PBLConfiguration configuration, EvvalioSdkComponentMarker marker) {
      this(configuration);
    }

    private EvvalioSdkComponentImpl(PBLConfiguration pBLConfigurationParam) {
      this.pBLConfiguration = pBLConfigurationParam;

      initialize(pBLConfigurationParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PBLConfiguration pBLConfigurationParam) {
      // Assigned before the analytics provider because SentryAnalytics_Factory.create captures
      // this field's current value, and swapping the two lines would hand it null. DoubleCheck
      // keeps one Logger per component, shared by logger() and the analytics object.
      this.bindsLoggerProvider = DoubleCheck.provider(LogcatLogger_Factory.create());
      this.sentryAnalyticsProvider = DoubleCheck.provider((Provider) SentryAnalytics_Factory.create(bindsLoggerProvider));
      // Cached, so every getEvvalioSDKResultCallback call on this component returns the same
      // callback object.
      this.evvalioSDKResultCallbackProvider = DoubleCheck.provider(EvvalioSDKResultCallback_Factory.create());
    }

    @Override
    public PBLConfiguration getConfiguration() {
      return pBLConfiguration;
    }

    @Override
    public BottomSheetStarter bottomSheetStarter() {
      // Not cached: every call returns a fresh starter, unlike the provider-backed getters below.
      return new BottomSheetStarter();
    }

    @Override
    public BottomSheetStarterInstantBankTransfer bottomSheetStarterInstantBankTransfer() {
      return new BottomSheetStarterInstantBankTransfer();
    }

    @Override
    public Logger logger() {
      return bindsLoggerProvider.get();
    }

    @Override
    public ErrorAnalytics getErrorAnalytics() {
      return sentryAnalyticsProvider.get();
    }

    @Override
    public EvvalioSDKResultCallback getEvvalioSDKResultCallback() {
      return evvalioSDKResultCallbackProvider.get();
    }
  }
}

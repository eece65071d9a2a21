package co.evvalio.android_sdk.di.dependencies;

import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.PBLConfiguration;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK-wide objects that live from EvvalioSDK.init until the next init: the configuration it was
 * started with, the logger, error analytics and the callback that delivers the payment result.
 */
public interface EvvalioSDKDependencies {
    @NotNull PBLConfiguration getConfiguration();
    @NotNull Logger logger();
    @NotNull ErrorAnalytics getErrorAnalytics();
    @NotNull EvvalioSDKResultCallback getEvvalioSDKResultCallback();
}

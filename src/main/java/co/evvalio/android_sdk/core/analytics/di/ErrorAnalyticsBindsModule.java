/*
 * Dagger module binding the ErrorAnalytics interface to SentryAnalytics, so requests for error
 * reporting get the Sentry-backed class.
 */
package co.evvalio.android_sdk.core.analytics.di;

import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface ErrorAnalyticsBindsModule {
  @Binds
  @NotNull
  ErrorAnalytics bindSentryAnalytics(@NotNull SentryAnalytics sentryAnalytics);
}

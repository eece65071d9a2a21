/*
 * Dagger module binding the AnalyticsRepository interface to MatomoAnalyticsRepositoryImpl, so any
 * injection point asking for AnalyticsRepository receives the Matomo implementation.
 */
package co.evvalio.android_sdk.core.analytics.di;

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl;
import co.evvalio.android_sdk.core.analytics.domain.AnalyticsRepository;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface AnalyticsEngineBindModule {
  @Binds
  @NotNull
  AnalyticsRepository bindMatomoAnalyticsRepositoryImpl(
      @NotNull
      MatomoAnalyticsRepositoryImpl matomoAnalyticsRepositoryImpl);
}

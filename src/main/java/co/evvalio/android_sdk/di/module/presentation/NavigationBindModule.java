/*
 * Exposes two navigation streams through narrower interfaces: NavEventsStream serves both the
 * collecting side and the routing side, and LaunchResultStream serves both publishing and
 * collecting launch results.
 */
package co.evvalio.android_sdk.di.module.presentation;

import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher;
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream;
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface NavigationBindModule {

    @Binds
    @NotNull
    NavEventsCollector bindNavEventsCollector(@NotNull final NavEventsStream impl);

    @Binds
    @NotNull
    NavRouter bindNavRouter(@NotNull final NavEventsStream impl);

    @Binds
    @NotNull
    LaunchResultPublisher bindLaunchResultPublisher(@NotNull final LaunchResultStream impl);

    @Binds
    @NotNull
    LaunchResultCollector bindLaunchResultCollector(@NotNull final LaunchResultStream impl);
}

package co.evvalio.android_sdk.di.module.logger;

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope;
import co.evvalio.android_sdk.logger.LogcatLogger;
import co.evvalio.android_sdk.logger.Logger;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface LoggerModule {
    /**
     * Every request for Logger gets the same LogcatLogger instance within the EvvalioSDKScope
     * component.
     */
    @EvvalioSDKScope
    @Binds
    @NotNull Logger bindsLogger(@NotNull LogcatLogger logger);
}

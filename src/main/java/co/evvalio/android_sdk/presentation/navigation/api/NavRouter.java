/*
 * Navigation contract: go to a Screen, fire a LaunchEvent, or navigate up; both arguments are
 * declared non-null.
 */
package co.evvalio.android_sdk.presentation.navigation.api;

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent;
import co.evvalio.android_sdk.presentation.navigation.impl.Screen;

import org.jetbrains.annotations.NotNull;

/**
 * NavRouter
 *
 */
public interface NavRouter {
    void navigate(@NotNull Screen destination);

    void launch(@NotNull LaunchEvent launch);
    void navigateUp();
}

/*
 * Single-method contract for handing a non-null launch result event to its consumers.
 */
package co.evvalio.android_sdk.presentation.navigation.api;

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Launch result publisher.
 *
 */
public interface LaunchResultPublisher {
    void publish(@NotNull LaunchResultEvent event);
}

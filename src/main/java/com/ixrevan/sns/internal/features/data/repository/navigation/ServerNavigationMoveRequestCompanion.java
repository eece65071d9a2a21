/*
 * Returns the single shared serializer for move requests, so callers can encode and decode them
 * without building one.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServerNavigationMoveRequestCompanion {
    @NotNull
    public final KSerializer<ServerNavigationMoveRequest> serializer() {
        return ServerNavigationMoveRequestSerializer.INSTANCE;
    }
}

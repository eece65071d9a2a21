/*
 * Returns the single shared serializer for navigation state DTOs, used to encode and decode them.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServerNavigationStateCompanion {
    @NotNull
    public final KSerializer<ServerNavigationStateDto> serializer() {
        return ServerNavigationStateDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared IdDocSetDtoSerializer singleton; repeated calls return the same instance
 * rather than new ones.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdDocSetDtoCompanion {

    @NotNull
    public final KSerializer<IdDocSetDto> serializer() {
        return IdDocSetDtoSerializer.INSTANCE;
    }
}

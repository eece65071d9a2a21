/*
 * Gives access to the single SdkNavigationDtoSerializer instance used to read and write
 * SdkNavigationDto values.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SdkNavigationDtoCompanion {

    @NotNull
    public final KSerializer<SdkNavigationDto> serializer() {
        return SdkNavigationDtoSerializer.INSTANCE;
    }
}

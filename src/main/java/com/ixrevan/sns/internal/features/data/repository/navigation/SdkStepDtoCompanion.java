/*
 * Supplies the shared SdkStepDtoSerializer singleton, the serializer that enforces SdkStepDto's
 * required stepType field.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SdkStepDtoCompanion {

    @NotNull
    public final KSerializer<SdkStepDto> serializer() {
        return SdkStepDtoSerializer.INSTANCE;
    }
}

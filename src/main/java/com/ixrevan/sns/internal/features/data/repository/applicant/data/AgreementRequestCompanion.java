/*
 * Returns the shared AgreementRequestSerializer singleton, so callers all use one serializer and
 * one descriptor.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AgreementRequestCompanion {
    @NotNull
    public final KSerializer<AgreementRequest> serializer() {
        return AgreementRequestSerializer.INSTANCE;
    }
}

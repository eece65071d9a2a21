/*
 * Returns the shared AgreementResponseSerializer singleton, giving callers one serializer and one
 * descriptor for every AgreementResponse.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AgreementResponseCompanion {
    @NotNull
    public final KSerializer<AgreementResponse> serializer() {
        return AgreementResponseSerializer.INSTANCE;
    }
}

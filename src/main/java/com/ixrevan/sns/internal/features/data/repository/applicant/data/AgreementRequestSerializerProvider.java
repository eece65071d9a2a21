/*
 * A no-argument function object whose invoke returns the serializer from
 * AgreementRequest.applicantAgreementsSerializer().
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import kotlin.jvm.functions.Function0;

public final class AgreementRequestSerializerProvider implements Function0 {
    public AgreementRequestSerializerProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AgreementRequest.applicantAgreementsSerializer();
    }

    /**
     * The int argument is ignored, so this constructor behaves the same as the no-argument one.
     */
    public AgreementRequestSerializerProvider(int i) {
    }
}

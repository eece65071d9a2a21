package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlin.jvm.functions.Function0;

/* Lazily supplies the serializer of SdkParamsDto's first child element. */
public final class ApplicantReviewDefaultProvider implements Function0 {
    public ApplicantReviewDefaultProvider() {}

    @Override
    public final Object invoke() {
        return SdkParamsDto.documentsByCountriesSerializer();
    }

    /**
     * The int argument is ignored, so this constructor behaves the same as the no-argument one.
     */
    public ApplicantReviewDefaultProvider(int unused) {}
}

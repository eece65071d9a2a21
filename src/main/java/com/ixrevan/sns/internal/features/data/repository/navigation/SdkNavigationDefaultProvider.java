package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlin.jvm.functions.Function0;

/* Lazily supplies the serializer of SdkParamsDto's second child element. */
public final class SdkNavigationDefaultProvider implements Function0 {
    public SdkNavigationDefaultProvider() {}

    @Override
    public final Object invoke() {
        return SdkParamsDto.tinCountryInfoSerializer();
    }

    /**
     * The int argument is ignored, so this constructor behaves the same as the no-argument one.
     */
    public SdkNavigationDefaultProvider(int unused) {}
}

/*
 * Adapts KinegramMrtdUseCase.logReaderError to a two-argument function by casting the arguments to
 * String and Throwable; the int constructor ignores its argument.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import kotlin.jvm.functions.Function2;

public final class MrtdErrorLogger implements Function2 {
    public MrtdErrorLogger() {}

    public final Object invoke(Object message, Object error) {
        return KinegramMrtdUseCase.logReaderError((String) message, (Throwable) error);
    }

    public MrtdErrorLogger(int marker) {}
}

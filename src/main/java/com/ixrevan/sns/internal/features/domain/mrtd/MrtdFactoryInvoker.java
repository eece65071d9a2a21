/*
 * A no-argument function that returns a new MrtdFactory.create() result on each invoke; the int
 * constructor ignores its argument.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import kotlin.jvm.functions.Function0;

public final class MrtdFactoryInvoker implements Function0 {
    public MrtdFactoryInvoker() {}

    public final Object invoke() {
        return MrtdFactory.create();
    }

    public MrtdFactoryInvoker(int marker) {}
}

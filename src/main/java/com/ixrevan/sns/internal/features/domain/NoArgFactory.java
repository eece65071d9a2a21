/*
 * Kotlin no-argument function that returns ActionResults.create() on each invoke; both
 * constructors build the same stateless instance.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.jvm.functions.Function0;

public final class NoArgFactory implements Function0 {
    public NoArgFactory() {
    }

    @Override
    public final Object invoke() {
        return ActionResults.create();
    }

    public NoArgFactory(int i) {
    }
}

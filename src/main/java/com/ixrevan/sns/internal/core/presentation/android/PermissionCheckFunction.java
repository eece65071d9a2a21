/*
 * A no-argument Kotlin function with no effect that always returns Unit; the int constructor
 * ignores its argument.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckFunction implements Function0 {
    public PermissionCheckFunction() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public PermissionCheckFunction(int i) {
    }
}

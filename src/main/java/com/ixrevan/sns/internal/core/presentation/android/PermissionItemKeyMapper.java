/*
 * A one-argument function that ignores its input and always returns false; the int constructor
 * ignores its argument.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function1;

public final class PermissionItemKeyMapper implements Function1 {
    public PermissionItemKeyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.FALSE;
    }

    public PermissionItemKeyMapper(int i) {
    }
}

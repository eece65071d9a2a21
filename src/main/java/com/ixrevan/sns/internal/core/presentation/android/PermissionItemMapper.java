/*
 * A predicate on a PermissionItem that is true when getPermission returns null; an input of any
 * other type throws ClassCastException.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function1;

public final class PermissionItemMapper implements Function1 {
    public PermissionItemMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PermissionItem) obj).getPermission() == null;
    }

    public PermissionItemMapper(int i) {
    }
}

/*
 * Maps a PermissionItem to its key field, not its title; an input of any other type throws
 * ClassCastException.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function1;

public final class PermissionItemTitleMapper implements Function1 {
    public PermissionItemTitleMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PermissionItem) obj).key;
    }

    public PermissionItemTitleMapper(int i) {
    }
}

/*
 * Maps a PermissionItem to its key field; an input of any other type throws ClassCastException,
 * and the int constructor is ignored.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.functions.Function1;

public final class PermissionItemPayloadMapper implements Function1 {
    public PermissionItemPayloadMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PermissionItem) obj).key;
    }

    public PermissionItemPayloadMapper(int i) {
    }
}

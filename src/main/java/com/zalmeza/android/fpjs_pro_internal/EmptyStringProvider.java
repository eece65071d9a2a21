/*
 * Returns an empty string on each call and, as a side effect, advances two shared static counters
 * that stay in the range 0 to 127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class EmptyStringProvider {

    public static @NotNull final String emptyValue() {
        stateSeed = ((stateIndex = (stateSeed + 121) % 128) + 13) % 128;
        return "";
    }

    public static int stateIndex;
    public static int stateSeed = 1;
}

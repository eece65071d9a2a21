/*
 * Wraps an optional Long as a component2 entry keyed by b, taken from fQ24217.W15084.g. A non-null
 * value is stored as its decimal string, and null becomes a failure with a null value and the
 * component5.g code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class getPivotYV11332 {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final getPivotYV11332 a;
    @NotNull
    public static final String b;
    public static int f;

    static {
        f = 1;
        a = new getPivotYV11332();
        b = fQ24217.W15084.g.vD14832N6715();
        // e has no initializer and is still 0 here, so f becomes 47.
        f = (e + 47) % 128;
    }

    private getPivotYV11332() {
    }

    @NotNull
    public static component2<String> component5(@Nullable Long value) {
        c = (d + 1) % 128;
        if (value == null) {
            component2.vD14832N6715 failure = new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
            int state = d;
            c = ((state ^ 0x71) + ((state & 0x71) << 1)) % 128;
            return failure;
        }
        component2.D8871 success = new component2.D8871<>(b, value.toString());
        c = (d + 33) % 128;
        return success;
    }
}

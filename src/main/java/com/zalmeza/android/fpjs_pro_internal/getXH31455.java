/*
 * Wraps an optional string as a component2 entry keyed by b, taken from
 * fQ24217.component13G7994.g. A non-empty string is a success carrying the string, and null or ""
 * becomes a failure with a null value and the component5.g code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class getXH31455 {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final getXH31455 a;
    @NotNull
    public static final String b;
    public static int f;

    static {
        f = 1;
        a = new getXH31455();
        b = fQ24217.component13G7994.g.vD14832N6715();
        f = (e + 63) % 128;
    }

    private getXH31455() {
    }

    @NotNull
    public static component2<String> component9(@Nullable String value) {
        int state = c;
        int step = (state & 0x17) + (state | 0x17);
        d = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Whitespace is not trimmed, so " " is treated as a present value.
        if (value != null && value.length() != 0) {
            d = (c + 87) % 128;
            component2.D8871 success = new component2.D8871<>(b, value);
            int current = d;
            c = ((current & 0x2b) + (current | 0x2b)) % 128;
            return success;
        }
        int current = c;
        d = (((current | 0x5b) << 1) - (current ^ 0x5b)) % 128;
        return new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
    }
}

/*
 * Wraps an optional string as a component2 entry keyed by b, which the static block sets from
 * fQ24217.yY18494.g after creating the singleton a. A non-empty string becomes a component2.D8871
 * success, while null and the empty string both become a component2.vD14832N6715 failure with a
 * null value and the component5.g code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class getExplicitStyle {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final getExplicitStyle a;
    @NotNull
    public static final String b;
    public static int f;

    static {
        f = 1;
        a = new getExplicitStyle();
        b = fQ24217.yY18494.g.vD14832N6715();
        int step = e + 125;
        f = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private getExplicitStyle() {
    }

    @NotNull
    public static component2<String> component9(@Nullable String value) {
        int state = d;
        int step = (state ^ 0xf) + ((state & 0xf) << 1);
        c = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Only length is checked, so a string of spaces such as "  " counts as present.
        if (value != null && value.length() != 0) {
            component2.D8871 success = new component2.D8871<>(b, value);
            int next = c + 75;
            d = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return success;
        }
        return new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
    }
}

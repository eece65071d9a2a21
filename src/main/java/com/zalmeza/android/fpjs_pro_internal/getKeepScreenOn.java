/*
 * Wraps an optional Long as a component2 entry keyed by b, which the static block sets from
 * fQ24217.oD4563.g. A non-null value is stored as its decimal text, and null becomes a
 * component2.vD14832N6715 failure with a null value and the component5.g code; the counters c, d,
 * e and f take no part in the result.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class getKeepScreenOn {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final getKeepScreenOn a;
    @NotNull
    public static final String b;
    public static int f;

    static {
        f = 1;
        a = new getKeepScreenOn();
        b = fQ24217.oD4563.g.vD14832N6715();
        int state = e;
        int step = (state & 0x13) + (state | 0x13);
        f = step % 128;
        if (step % 2 == 0) {
            int crash = 36 / 0;
        }
    }

    private getKeepScreenOn() {
    }

    @NotNull
    public static component2<String> setPivotYN16904(@Nullable Long value) {
        d = (c + 39) % 128;
        if (value == null) {
            component2.vD14832N6715 failure = new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
            int state = c;
            d = ((state ^ 0x29) + ((state & 0x29) << 1)) % 128;
            return failure;
        }
        // Long.toString gives plain decimal text with no suffix: 1234L becomes "1234" and -5L
        // becomes "-5".
        component2.D8871 success = new component2.D8871<>(b, value.toString());
        int state = c;
        int step = (state & 0x2b) + (state | 0x2b);
        d = step % 128;
        if (step % 2 == 0) {
            int crash = 33 / 0;
        }
        return success;
    }
}

/*
 * Turns an integer-or-error result into a component2 entry keyed by b, which is computed at class
 * load from fQ24217.getYJ21310.g. A setTopP6481 yields a component2.D8871 with the number, a
 * setPivotYN16904 yields a component2.vD14832N6715 with a null value and the component5.g code,
 * and any other subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class getContextMenuInfoA21117E7283 {
    public static int c;
    public static int d = 1;
    public static int f = 1;
    @NotNull
    public static final getContextMenuInfoA21117E7283 a = new getContextMenuInfoA21117E7283();
    @NotNull
    public static final String b = fQ24217.getYJ21310.g.vD14832N6715();
    public static int e;

    static {
        int step = f + 13;
        e = step % 128;
        if (step % 2 != 0) {
            int crash = 61 / 0;
        }
    }

    private getContextMenuInfoA21117E7283() {
    }

    @NotNull
    public static component2<Integer> setPivotYN16904(@NotNull N14263A23323<Integer, ? extends Throwable> result) {
        int state = d;
        c = ((state ^ 0x4b) + ((state & 0x4b) << 1)) % 128;
        if (result instanceof setTopP6481) {
            // component5 is read as any Number and narrowed with intValue, so a Long holding
            // 4294967303 would arrive as 7.
            int value = ((Number) ((setTopP6481) result).component5).intValue();
            component2.D8871 success = new component2.D8871<>(b, value);
            c = (d + 43) % 128;
            return success;
        }
        if (!(result instanceof setPivotYN16904)) {
            throw new NoWhenBranchMatchedException();
        }
        // The Throwable inside the failure is not inspected.
        component2.vD14832N6715 failure = new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
        int current = d;
        int step = ((current | 0x7d) << 1) - (current ^ 0x7d);
        c = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return failure;
    }
}

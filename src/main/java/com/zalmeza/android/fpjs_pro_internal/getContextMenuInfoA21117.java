/*
 * Turns a string-or-error N14263A23323 result into a component2 entry keyed by b, which is
 * computed once at class load from fQ24217.setScrollYX30569.g. A setTopP6481 becomes a
 * component2.D8871 carrying the string, a setPivotYN16904 becomes a component2.vD14832N6715 with a
 * null value and the component5.g code, and any other subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class getContextMenuInfoA21117 {
    public static int c;
    public static int d = 1;
    public static int f = 1;
    @NotNull
    public static final getContextMenuInfoA21117 a = new getContextMenuInfoA21117();
    @NotNull
    public static final String b = fQ24217.setScrollYX30569.g.vD14832N6715();
    public static int e;

    static {
        int step = f + 27;
        e = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private getContextMenuInfoA21117() {
    }

    @NotNull
    public static component2<String> vD14832N6715(@NotNull N14263A23323<String, ? extends Throwable> result) {
        int state = c;
        int step = (state & 0x11) + (state | 0x11);
        d = step % 128;
        if (step % 2 == 0) {
            boolean isSuccess = result instanceof setTopP6481;
            throw null;
        }
        if (result instanceof setTopP6481) {
            String value = (String) ((setTopP6481) result).component5;
            component2.D8871 success = new component2.D8871<>(b, value);
            int current = c;
            d = ((current & 0x1b) + (current | 0x1b)) % 128;
            return success;
        }
        if (!(result instanceof setPivotYN16904)) {
            throw new NoWhenBranchMatchedException();
        }
        // The failure's Throwable is never read, so every error maps to the same component5.g
        // code.
        return new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
    }
}

/*
 * Wraps an Integer outcome in a result tagged with b, passing the number through unchanged on
 * success. On failure the value is null, and the error constant depends on whether the throwable,
 * or its direct cause, is a cd. Any other outcome type throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class zI26963 {
    public static int d = 1;
    @NotNull
    public static final zI26963 a = new zI26963();
    @NotNull
    public static final String b = fQ24217.A27299Q27368.g.vD14832N6715();
    public static int c;

    static {
        int i = d + 67;
        c = i % 128;
        if (i % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    private zI26963() {
    }

    @NotNull
    public static component2<Integer> component5(@NotNull N14263A23323<Integer, ? extends Throwable> outcome) {
        if (outcome instanceof setTopP6481) {
            // intValue unboxes the value, so a null Integer here would throw NullPointerException.
            Integer slotsCount = ((Number) ((setTopP6481) outcome).component5).intValue();
            return new component2.D8871(b, slotsCount);
        } else if (outcome instanceof setPivotYN16904) {
            Throwable throwable = (Throwable) ((setPivotYN16904) outcome).component9;
            // Only one cause level is checked: a cd thrown directly or wrapped once gets the
            // component9_2 constant, but a cd wrapped twice falls to component5.
            return new component2.vD14832N6715(b, null, throwable instanceof cd ? component8T18414.component9.component9_2.g : (throwable.getCause() instanceof cd) ? component8T18414.component9.component9_2.g : component8T18414.component9.component5.g);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

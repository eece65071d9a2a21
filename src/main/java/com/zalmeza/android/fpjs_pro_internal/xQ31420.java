/*
 * Maps an outcome carrying a cc value to an Integer result tagged with b. On success the value is
 * converted by setContentDescriptionR23122.vD14832N6715, on failure the value is null with a fixed
 * error constant, and any other outcome type throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class xQ31420 {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final xQ31420 a;
    @NotNull
    public static final String b;
    public static int f;

    private xQ31420() {
    }

    static {
        f = 1;
        a = new xQ31420();
        b = fQ24217.setContentSensitivity.g.vD14832N6715();
        int i = ((e | 0x43) << 1) - (e ^ 0x43);
        f = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @NotNull
    public static component2<Integer> component9(@NotNull N14263A23323<? extends cc, ? extends Throwable> result) {
        c = ((d & 83) + (d | 83)) % 128;
        if (result instanceof setTopP6481) {
            cc status = (cc) ((setTopP6481) result).component5;
            // The converted Integer becomes the result value, under the same tag b that the
            // failure branch uses.
            return new component2.D8871(b, setContentDescriptionR23122.vD14832N6715(status));
        } else if (result instanceof setPivotYN16904) {
            Throwable throwable = (Throwable) ((setPivotYN16904) result).component9;
            // The throwable is read but never examined, so every failure maps to this one
            // constant.
            component2.vD14832N6715 failure = new component2.vD14832N6715(b, null, component8T18414.component9.component5.g);
            int i = d + 39;
            c = i % 128;
            if (i % 2 != 0) {
                int trap = 61 / 0;
            }
            return failure;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

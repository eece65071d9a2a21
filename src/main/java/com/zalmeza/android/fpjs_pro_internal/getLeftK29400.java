/*
 * Maps a string-or-error result to a component2 entry keyed by b, taken from fQ24217.A29214.g. A
 * success carries the string, and a setPivotYN16904 failure carries a null value with a code
 * picked by the error's type; any other subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class getLeftK29400 {
    public static int d = 1;
    @NotNull
    public static final getLeftK29400 a = new getLeftK29400();
    @NotNull
    public static final String b = fQ24217.A29214.g.vD14832N6715();
    /**
     * Initializers run in textual order, so d is already 1 here and c starts at (1 + 53) % 128 =
     * 54.
     */
    public static int c = (getLeftK29400.d + 53) % 128;

    private getLeftK29400() {
    }

    @NotNull
    public static component2<String> vD14832N6715(@NotNull N14263A23323<String, ? extends Throwable> result) {
        if (result instanceof setTopP6481) {
            String value = (String) ((setTopP6481) result).component5;
            return new component2.D8871<>(b, value);
        }
        if (!(result instanceof setPivotYN16904)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((setPivotYN16904) result).component9;
        // An error that is a cv, or whose direct cause is one, selects component9_2.g; deeper
        // causes are not examined, and every other error selects component5.g.
        return new component2.vD14832N6715<>(b, null,
                !(error instanceof cv) && !(error.getCause() instanceof cv)
                ? component8T18414.component9.component5.g : component8T18414.component9.component9_2.g);
    }
}

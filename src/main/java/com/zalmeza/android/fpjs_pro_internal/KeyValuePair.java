/*
 * Immutable pair of a non-null key and value. Each getter first steps the shared static counters
 * by a constant mod 128, and when the sum has the checked parity it divides by zero, which throws
 * ArithmeticException before the field is returned.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class KeyValuePair {
    public static int counter;
    public static int shadowCounter = 1;

    @NotNull
    public final String key;

    @NotNull
    public final String value;

    public KeyValuePair(@NotNull String key, @NotNull String value) {
        this.key = key;
        this.value = value;
    }

    @NotNull
    public final String getKey() {
        int current = counter;
        // The sum is counter + 87. With counter 0 it is 87, which is odd, so the key is returned.
        int sum = ((current | 87) << 1) - (current ^ 87);
        shadowCounter = sum % 128;
        int parity = sum % 2;
        if (parity == 0) {
            int trap = 48 / 0;
        }
        return this.key;
    }

    @NotNull
    public final String getValue() {
        int current = shadowCounter;
        // The sum is shadowCounter + 63. From the initial shadowCounter of 1 it is 64, even; after
        // a getKey call from counter 0 it is 87 + 63 = 150, also even.
        int sum = ((current | 63) << 1) - (current ^ 63);
        counter = sum % 128;
        int parity = sum % 2;
        if (parity != 0) {
            int trap = 72 / 0;
        }
        return this.value;
    }
}

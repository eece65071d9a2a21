/*
 * Wraps a string as a ValueHolder whose getValue returns it through getText. Both methods first
 * step the shared static counter and shadowCounter by adding a constant mod 128, and either one
 * throws a NullPointerException when its sum has the checked parity.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ByteText extends ValueHolder {
    public static int counter;
    public static int shadowCounter = 1;
    @NotNull
    public final String text;

    public ByteText(@NotNull String text) {
        super(null);
        this.text = text;
    }

    @Override
    public final Object getValue() {
        int current = counter;
        // ((c | 59) << 1) - (c ^ 59) equals c + 59. With counter 0 the sum is 59, which is odd, so
        // getText runs. There next is 5 and the sum is 82, which is even, so counter becomes 82
        // and the text is returned.
        int sum = ((current | 59) << 1) - (current ^ 59);
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            getText();
            throw null;
        }
        return getText();
    }

    @NotNull
    public final String getText() {
        int next = (counter + 5) % 128;
        shadowCounter = next;
        int sum = ((next | 77) << 1) - (next ^ 77);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return this.text;
    }
}

/*
 * Wraps a string as a ValueHolder whose getValue returns it via getText. Both methods step the
 * shared static counter and shadowCounter mod 128; getValue throws a NullPointerException and
 * getText divides by zero when the sum has the checked parity.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class TextValue extends ValueHolder {
    public static int counter;
    public static int shadowCounter = 1;

    @NotNull
    public final String text;

    public TextValue(@NotNull String text) {
        super(null);
        this.text = text;
    }

    @Override
    public final Object getValue() {
        // From counter 0 the sum is 69 (odd), so getText runs: shadowCounter becomes 55 and the
        // sum 66 is even, leaving counter at 66. Back here shadowCounter becomes (66 + 109) % 128
        // = 47 and the text is returned.
        int sum = counter + 69;
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            getText();
            throw null;
        }
        String text = getText();
        int current = counter;
        shadowCounter = (((current | 109) << 1) - (current ^ 109)) % 128;
        return text;
    }

    @NotNull
    public final String getText() {
        int next = shadowCounter = (counter + 55) % 128;
        int sum = next + 11;
        counter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 26 / 0;
        }
        return this.text;
    }
}

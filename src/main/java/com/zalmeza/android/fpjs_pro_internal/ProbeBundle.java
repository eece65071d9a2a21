/*
 * Holds a config, a value and a text source and reads each as a string, turning a null config or
 * text into an empty string. Every getter steps the static counter pair; getFromText and
 * getFromValue also throw a NullPointerException on a parity check. sampleTotalMemory is an
 * independent static sampler backed by sampleCalls and cachedTotalMemory.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ProbeBundle {
    public static int sampleCalls;
    public static int cachedTotalMemory;

    @NotNull
    public final ConfigSource configSource;
    @NotNull
    public final ValueSource valueSource;
    @NotNull
    public final TextSource textSource;
    public static int counter;
    public static int shadowCounter = 1;

    public ProbeBundle(@NotNull ConfigSource configSource, @NotNull ValueSource valueSource, @NotNull TextSource textSource) {
        this.configSource = configSource;
        this.valueSource = valueSource;
        this.textSource = textSource;
    }

    /** Reads the runtime's total memory once every 6694776 calls and returns the cached value otherwise. */
    public static int sampleTotalMemory() {
        int calls = sampleCalls;
        // The remainder is zero at call counts 0, 6694776, 13389552 and so on. From a start of 0,
        // the first call reads the runtime and the next 6694775 calls return the cached value.
        int remainder = calls % 6694776;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        // The cast keeps only the low 32 bits of the long byte count.
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @NotNull
    public final String getFromText() {
        // From the initial shadowCounter of 1, counter becomes 108. A null text then gives 169
        // (odd, no throw), and the final check gives 108 + 105 = 213 (odd), so the call returns.
        counter = (shadowCounter + 107) % 128;
        String source = this.textSource.getText();
        if (source == null) {
            int sum = counter + 61;
            shadowCounter = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
            source = "";
        }
        int current = counter;
        int sum = (current & 105) + (current | 105);
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return source;
    }

    @NotNull
    public final String getFromValue() {
        shadowCounter = (counter + 7) % 128;
        // No null replacement happens here, unlike the text and config getters. From counter 0,
        // shadowCounter is 7 and the sum 58 is even, so the value is returned.
        String value = this.valueSource.getValue();
        int current = shadowCounter;
        int sum = (current & 51) + (current | 51);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return value;
    }

    @NotNull
    public final String getFromConfig() {
        shadowCounter = (counter + 3) % 128;
        String source = this.configSource.getConfig();
        // This method has no parity check, so only the config source itself can make it fail.
        if (source == null) {
            shadowCounter = (counter + 35) % 128;
            source = "";
        }
        int current = counter;
        shadowCounter = (((current | 109) << 1) - (current ^ 109)) % 128;
        return source;
    }
}

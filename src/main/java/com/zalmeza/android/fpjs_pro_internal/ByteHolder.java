/*
 * Wraps a nullable byte array and hands back the same array reference on each getBytes call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public class ByteHolder {
    public static int stateIndex = 1;
    public static int stateSeed;
    @Nullable
    public final byte[] bytes;

    public ByteHolder(@Nullable byte[] bytes) {
        this.bytes = bytes;
    }

    @Nullable
    public final byte[] getBytes() {
        // From the initial stateSeed of 0, the first call sets stateIndex to 25 and stateSeed to
        // (25 + 51) % 128 = 76.
        int i = stateSeed;
        int i2 = (i ^ 25) + ( ((i & 25) << 1));
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 78 / 0;
        }
        int i4 = (stateIndex + 51);
        stateSeed = i4 % 128;
        return this.bytes;
    }
}

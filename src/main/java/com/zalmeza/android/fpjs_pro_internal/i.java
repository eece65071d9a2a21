/*
 * Holds an immutable String and long with crossed accessors, so a() returns field b and b()
 * returns field a; each read also rewrites the static counters c and d.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class i {
    public static int c;
    public static int d = 1;
    @NotNull
    public final String a;
    public final long b;

    public i(@NotNull String a, long b) {
        this.a = a;
        this.b = b;
    }

    public final long a() {
        int state = d;
        // ((s | 0x2b) << 1) - (s ^ 0x2b) equals s + 43, so with d = 1 step is 44.
        int step = ((state | 0x2b) << 1) - (state ^ 0x2b);
        int next = step % 128;
        c = next;
        if (step % 2 != 0) {
            throw null;
        }
        long value = this.b;
        d = ((next ^ 0x5f) + ((next & 0x5f) << 1)) % 128;
        return value;
    }

    @NotNull
    public final String b() {
        int state = c;
        String value = this.a;
        d = ((state ^ 0x7b) + ((state & 0x7b) << 1)) % 128;
        return value;
    }
}

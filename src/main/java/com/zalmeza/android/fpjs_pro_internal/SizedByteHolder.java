/*
 * Extends ByteHolder with a type parameter; both constructors only pass the bytes up to
 * ByteHolder.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public abstract class SizedByteHolder<T> extends ByteHolder {
    public static int callCount;
    public static int cachedThreadId;

    public SizedByteHolder(@Nullable byte[] bytes) {
        super(bytes);
    }

    /**
     * Uses the same caching scheme as BlockingValue.currentThreadId, but with its own counters. It
     * refreshes on call 0 and on every 9,819,330th call; other calls return the cached id.
     */
    public static int currentThreadId() {
        int i = callCount;
        boolean z = i % 9819330 == 0;
        callCount = i + 1;
        if (!z) {
            return cachedThreadId;
        }
        int myTid = android.os.Process.myTid();
        cachedThreadId = myTid;
        return myTid;
    }

    public SizedByteHolder(byte[] bytes, int i) {
        super(bytes);
    }
}

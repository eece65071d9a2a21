/*
 * Holds a value that one thread publishes once and other threads wait for. set stores the first
 * value and releases a one-count latch. get blocks on that latch and then reads the volatile
 * field, so a reader sees the value written before the countdown. A static helper also caches the
 * calling thread id.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockingValue<T> implements ValueSetter<T> {
    public static int callCount;
    public static int cachedThreadId;
    @NotNull
    public final CountDownLatch latch = new CountDownLatch(1);
    @NotNull
    public final DebugLog lock = new DebugLog();
    @Nullable
    public volatile T value;

    /**
     * Queries the OS only on call 0 and on each 7,499,734th call after it. Other calls return the
     * id cached by the last query, which all threads share, so the result can be another thread's
     * id.
     */
    public static int currentThreadId() {
        int i = callCount;
        boolean z = i % 7499734 == 0;
        callCount = i + 1;
        if (!z) {
            return cachedThreadId;
        }
        int myTid = android.os.Process.myTid();
        cachedThreadId = myTid;
        return myTid;
    }

    @Override
    public final synchronized void set(T t) {
        if (this.latch.getCount() != 0) {
            this.value = t;
            this.latch.countDown();
        }
    }

    /**
     * Waits with no time limit, so it never returns if set is not called. A null set value comes
     * back as null, and any throwable, including InterruptedException, propagates unwrapped.
     */
    public final T get(@Nullable Long l) {
        int i = 1;
        try {
            this.latch.await();
            if (this.latch.getCount() != 0) {
                i = 0;
            }
            if (i != 0) {
                return this.value;
            }
            throw new IllegalStateException("Check failed.".toString());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // Erasure makes the cast to E a no-op, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (E) thrown;
    }
}

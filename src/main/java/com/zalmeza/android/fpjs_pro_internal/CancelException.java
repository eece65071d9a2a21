/*
 * Provides one shared checked exception instance, which Executor.execute declares it may throw.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class CancelException extends Exception {
    @NotNull
    public static final CancelException INSTANCE = new CancelException();

    private CancelException() {
    }

    /**
     * Skipping stack capture keeps the shared instance free of any thrower's trace and makes
     * throwing it cheap.
     */
    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        return this;
    }
}

/*
 * Returns the current wall-clock time in milliseconds as a nullable Long.
 */
package com.zalmeza.android.fpjs_pro_internal;


import org.jetbrains.annotations.Nullable;

public final class TimestampProvider {
    @Nullable
    public static final Long getTimestamp() {
        Object constructor_impl;
        try {
            constructor_impl = Result.constructor_impl(Long.valueOf(System.currentTimeMillis()));
        } catch (Throwable th) {
            constructor_impl = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // The Result, success or failure, is converted by ResultUtils.toOutcome and then
        // OutcomeUtils.valueOrNull into the Long returned.
        return OutcomeUtils.valueOrNull(ResultUtils.toOutcome(constructor_impl));
    }
}

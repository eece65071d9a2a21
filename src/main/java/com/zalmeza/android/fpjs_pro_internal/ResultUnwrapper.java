/*
 * Lets code in a ResultScope unwrap Outcome values one at a time, halting at the first failure and
 * keeping it in the failure field.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public final class ResultUnwrapper<E> implements ResultScope<E> {
    /**
     * Stays null until execute sees a Failure. Each later Failure replaces it, so the field holds
     * the most recent one.
     */
    public Failure<? extends E> failure;

    // Returns the success value, or keeps the failure and aborts the enclosing block.
    @Override
    public final <V> V execute(@NotNull Outcome<? extends V, ? extends E> outcome) throws SuspendSignal {
        if (outcome instanceof Success) {
            return (V) ((Success) outcome).value;
        }
        if (outcome instanceof Failure) {
            this.failure = (Failure) outcome;
            throw SuspendSignal.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }
}

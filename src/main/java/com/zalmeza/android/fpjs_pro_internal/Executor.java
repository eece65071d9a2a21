/*
 * Takes an Outcome and returns a value of its success type, declaring CancelException as its
 * checked failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface Executor<E> {
    <V> V execute(@NotNull Outcome<? extends V, ? extends E> outcome) throws CancelException;
}

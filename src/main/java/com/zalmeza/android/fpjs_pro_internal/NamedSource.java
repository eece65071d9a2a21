/*
 * Pairs a name with an Outcome holding either an Integer or a Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface NamedSource {
    @NotNull
    String getName();

    @NotNull
    Outcome<Integer, Throwable> getOutcome();
}

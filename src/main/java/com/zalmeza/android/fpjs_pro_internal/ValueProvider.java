/*
 * Contract for a source that returns RequestOptions on demand, which the annotation marks as
 * non-null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider {
    @NotNull
    RequestOptions fetch();
}

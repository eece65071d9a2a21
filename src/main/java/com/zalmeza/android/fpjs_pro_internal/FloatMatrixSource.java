/*
 * Declares one method that supplies a non-null FloatMatrixPair on demand.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface FloatMatrixSource {
    @NotNull
    FloatMatrixPair getData();
}

/*
 * Declares a single method that returns a non-null list of v_2 values.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface z_2 {
    @NotNull
    List<v_2> component5();
}

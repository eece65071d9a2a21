/*
 * Declares one factory method that builds an Error from a name, optional description and details.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorFactory {
    @NotNull
    com.zalmeza.android.fpjs_pro.Error create(@NotNull String name, @Nullable String description, @NotNull String details);
}

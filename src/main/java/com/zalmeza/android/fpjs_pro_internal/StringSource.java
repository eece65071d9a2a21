package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies one string value; implementations must never return null.
 */
public interface StringSource {
    /**
     * Returns the value as a {@code java.lang.String}.
     * @return the value as a non-null {@code java.lang.String}
     */
    @NotNull
    String getSource();
}

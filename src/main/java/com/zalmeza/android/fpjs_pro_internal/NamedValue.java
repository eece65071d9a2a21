package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a name and a value, both annotated non-null.
 */
public interface NamedValue {

    /**
     * Returns a name.
     *
     * @return non-null {@link String} name.
     */
    @NotNull
    String getName();

    /**
     * Returns a value.
     *
     * @return non-null {@link String} value.
     */
    @NotNull
    String getValue();
}

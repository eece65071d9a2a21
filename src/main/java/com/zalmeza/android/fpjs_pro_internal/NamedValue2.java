/*
 * Contract for an entry that exposes a non-null string key and a non-null string value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface NamedValue2 {
    @NotNull
    String getKey();

    @NotNull
    String getValue();
}

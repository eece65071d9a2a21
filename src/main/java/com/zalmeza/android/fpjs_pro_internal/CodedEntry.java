/*
 * Contract for an entry that exposes an integer code, a name and an EntryKind.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface CodedEntry {
    int getCode();

    @NotNull
    String getName();

    @NotNull
    EntryKind getKind();
}

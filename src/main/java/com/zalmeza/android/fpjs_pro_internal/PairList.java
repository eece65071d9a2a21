package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the key and value pairs; the list is annotated non-null.
 */
public interface PairList {

    /**
     * Returns the value as a {@code java.util.List<KeyValuePair>}.
     *
     * @return the value as a {@code java.util.List<KeyValuePair>}
     */
    @NotNull
    List<KeyValuePair> getPairs();
}

/*
 * Single-method listener that receives a non-null push token string.
 */
package com.obvitec.cpt.push;

import org.jetbrains.annotations.NotNull;

public interface OnTokenListener {
    void onToken(@NotNull String token);
}

/*
 * Sorts an error message into one of three category strings by case-insensitive keyword search.
 */
package co.evvalio.android_sdk.domain.common;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorTypeKt {
    
    @NotNull
    public static final String errorType(@Nullable String message) {
        // "Network and server down" gives network_error because network is tested first; null or
        // no match gives unknown_error.
        return message == null ? "unknown_error" : (StringsKt.contains(message, "network", true) ? "network_error" : (StringsKt.contains(message, "server", true) ? "server_error" : "unknown_error"));
    }
}

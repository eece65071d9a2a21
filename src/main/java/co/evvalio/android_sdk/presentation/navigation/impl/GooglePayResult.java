/*
 * Launch result event that carries one non-null result, typed only as Object and returned
 * unchanged by getResult_d1pmJ48.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * GooglePayResult
 */
@StabilityInferred(parameters = 0)
public final class GooglePayResult extends LaunchResultEvent {
    public static final int $stable = 8;
    @NotNull
    private final Object result;

    public GooglePayResult(@NotNull Object result) {
        // Passes null to the LaunchResultEvent constructor before the result is stored.
        super(null);
        this.result = result;
    }

    @NotNull
    public final Object getResult_d1pmJ48() {
        return result;
    }
}

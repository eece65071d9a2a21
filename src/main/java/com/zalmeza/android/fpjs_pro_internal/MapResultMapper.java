/*
 * Converts an Outcome holding a map of string keys to Long arrays into a SignalResult tagged with
 * the label from SignalSource.singletonHolder49. A Success passes its map through as is. A Failure
 * becomes a Missing whose kind depends on the error.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class MapResultMapper {
    public static int state = 1;
    @NotNull
    public static final MapResultMapper INSTANCE = new MapResultMapper();
    @NotNull
    public static final String label = SignalSource.singletonHolder49.INSTANCE.key();
    public static int flag;

    static {
        int current = MapResultMapper.state;
        flag = (((current | 0x49) << 1) - (current ^ 0x49)) % 128;
    }

    private MapResultMapper() {
    }

    @NotNull
    public static SignalResult<Map<String, Long[]>> toMapResult(@NotNull Outcome<? extends Map<String, Long[]>, ? extends Throwable> outcome) {
        if (outcome instanceof Success) {
            Map payload = (Map) ((Success) outcome).value;
            return new SignalResult.Value<>(label, payload);
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Failure) outcome).error;
        // Only the error and its direct cause are checked. A SignalUnavailableException as the
        // immediate cause maps to Unavailable, while one nested two levels deep maps to Failed. A
        // null cause fails instanceof and also gives Failed.
        return new SignalResult.Missing<>(label, null,
                !(error instanceof SignalUnavailableException) && !(error.getCause() instanceof SignalUnavailableException)
                ? ErrorKind.Standard.Failed.INSTANCE : ErrorKind.Standard.Unavailable.INSTANCE);
    }
}

/*
 * Converts a boolean Outcome into a Resolution labelled with a fixed signal name. A value becomes
 * a Success, and an error becomes a Failure whose marker tells a MissingTelephonyException apart
 * from every other error.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BooleanResultMapper {
    public static int stateSeed = 1;
    public static int state;
    @NotNull
    public static final String tag;
    @NotNull
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    static {
        String key =
                SignalKey.SingletonHolder61.INSTANCE.getName();
        // With the initial stateSeed of 1, (1 ^ 77) + ((1 & 77) << 1) is 76 + 2, so state becomes
        // 78.
        int i = (stateSeed ^ 77) + ( ((stateSeed & 77) << 1));
        state = i % 128;
        tag = key;
    }

    private BooleanResultMapper() {
    }

    @NotNull
    public static Resolution<Boolean> map(@NotNull Outcome<Boolean, ? extends Throwable> outcome) {
        if (outcome instanceof Ok) {
            boolean booleanValue = ((Boolean) ((Ok) outcome).value).booleanValue();
            return new Resolution.Success<>(tag, Boolean.valueOf(booleanValue));
        } else if (outcome instanceof Err) {
            Throwable th = (Throwable) ((Err) outcome).error;
            // Only the throwable and its immediate cause are checked; a MissingTelephonyException
            // nested deeper still yields the Primary marker.
            return new Resolution.Failure<>(tag, null, !(th instanceof MissingTelephonyException) && !(th.getCause() instanceof MissingTelephonyException) ? ErrorMarkers.Holder.Primary.INSTANCE : ErrorMarkers.Holder.Secondary.INSTANCE);
        } else {
            // Reached only by an Outcome that is neither Ok nor Err.
            throw new NoWhenBranchMatchedException();
        }
    }
}

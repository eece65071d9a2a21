/*
 * Turns an optional long count into a string signal result tagged with the long-value signal's
 * tag. A null count gives a failure carrying the generic error entry, and any other value gives a
 * success holding its decimal text. The static counters change on each call but never affect the
 * returned result.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongResultResolver {
    public static int stateCursor;
    public static int stateSeed = 1;
    public static int stateIndex;
    @NotNull
    public static final LongResultResolver instance;
    @NotNull
    public static final String tag;
    public static int stateBase;

    static {
        stateBase = 1;
        instance = new LongResultResolver();
        // The tag is read once, during class initialization, and shared by every result this class
        // builds.
        tag = SignalSource.LongValueSignal.instance.getTag();
        int index = stateIndex;
        // (i ^ 0x31) + ((i & 0x31) << 1) equals i + 0x31, so with stateIndex still 0 at this
        // point, stateBase becomes 49.
        stateBase = ((index ^ 0x31) + ((index & 0x31) << 1)) % 128;
    }

    private LongResultResolver() {}

    /**
     * @return Signal result
     */
    @NotNull
    public static Result<String> toStringResult(@Nullable Long countSensors) {
        int seed = stateSeed;
        stateCursor = (((seed | 0x5f) << 1) - (seed ^ 0x5f)) % 128;
        // A null count cannot be formatted, so it maps to a failure with no payload rather than to
        // the text "null".
        if (countSensors == null) {
            Result<String> res = new Result.Failure<>(tag, null, ErrorCatalog.Entry.Generic.instance);
            stateCursor = (stateSeed + 89) % 128;
            return res;
        } else {
            return new Result.Success<>(tag, countSensors.toString());
        }
    }
}

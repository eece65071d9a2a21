/*
 * Maps an Outcome carrying a map of string keys to arbitrary values into a keyed Result. A Success
 * passes the map through as Result.Success under a key fixed in the static initializer. A Failure
 * discards its throwable and yields Result.Failure with the generic error code. Any other Outcome
 * subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultMapMapper {
    public static int opCounter;
    @NotNull
    public static final ResultMapMapper INSTANCE;

    public static int opToken;

    public static int opIndex = 1;

    public static int opSeed;

    /**
     * Read once from SingletonBase.MapKeyHolder during class initialization, so it is set before
     * mapToMapResult can run.
     */
    @NotNull
    public static final String key;

    @NotNull
    public static Result<Map<String, Object>> mapToMapResult(@NotNull Outcome<? extends Map<String, ? extends Object>, ? extends Throwable> outcome) {
        int i = opIndex + 61;
        opCounter = i % 128;
        boolean isSuccess;
        if (i % 2 != 0) {
            isSuccess = outcome instanceof Success;
            int i1 = 80 / 0;
        } else {
            isSuccess = outcome instanceof Success;
        }
        if (isSuccess) {
            Map map = (Map) ((Success) outcome).value;
            Result.Success success = new Result.Success(key, map);
            int counter = opCounter;
            opIndex = ((counter & 119) + (counter | 119)) % 128;
            return success;
        } else if (outcome instanceof Failure) {
            // The cause is not examined, so all failures share the generic code.
            Throwable error = (Throwable) ((Failure) outcome).error;
            return new Result.Failure(key, (String) null, ErrorCatalog.Codes.Generic.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
    private ResultMapMapper() {
    }

    static {
        opToken = 1;
        INSTANCE = new ResultMapMapper();
        key = SingletonBase.MapKeyHolder.INSTANCE.getValue();
        int i = opSeed;
        int i2 = ((i | 103) << 1) - (i ^ 103);
        opToken = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 10 / 0;
        }
    }
}

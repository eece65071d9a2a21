/*
 * Wraps an Outcome holding a map of string keys to integers into a keyed Result. A Success becomes
 * Result.Success carrying the map under the class-wide key. A Failure, whose error is Unit,
 * becomes Result.Failure with a null second argument and the generic error code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ResultIntMapMapper {
    public static int opToken = 1;

    @NotNull
    public static final ResultIntMapMapper INSTANCE;

    public static int opCounter;

    /**
     * Resolved once in the static initializer from SingletonBase and attached to every Result that
     * this class builds.
     */
    @NotNull
    public static final String key;

    public static int opIndex = 1;

    public static int opSeed;

    @NotNull
    public static Result<Map<String, Integer>> mapToIntMapResult(@NotNull Outcome<? extends Map<String, Integer>, Unit> outcome) {
        int i = opIndex;
        int i2 = 25;
        opCounter = ((i2 & i) + (i | i2)) % 128;
        if (outcome instanceof Success) {
            Map map = (Map) ((Success) outcome).value;
            Result.Success success = new Result.Success(key, map);
            int i3 = opCounter + 113;
            opIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return success;
        } else if (outcome instanceof Failure) {
            // A Unit error carries no detail, so each failure maps to the same generic code.
            Unit error = (Unit) ((Failure) outcome).error;
            return new Result.Failure(key, (String) null, ErrorCatalog.Codes.Generic.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
    private ResultIntMapMapper() {
    }

    static {
        opToken = 1;
        INSTANCE = new ResultIntMapMapper();
        key = SingletonBase.IntMapKeyHolder.INSTANCE.getValue();
        opSeed = (opToken + 41) % 128;
    }
}

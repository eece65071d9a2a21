/*
 * Wraps an already computed list of strings into Result.Success under a fixed key read from
 * SingletonBase at class initialization; there is no failure path.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResultListWrapper {
    @NotNull
    public static final ResultListWrapper INSTANCE;

    @NotNull
    public static final String key;

    public static int opToken = 1;

    public static int opCounter;

    public static int opIndex = 1;

    public static int opSeed;

    @NotNull
    public static Result<List<String>> wrapList(@NotNull List<String> list) {
        // The list goes straight into the result without filtering or copying here.
        Result.Success result = new Result.Success(key, list);
        opCounter = (opIndex + 103) % 128;
        return result;
    }

    private ResultListWrapper() {
    }

    static {
        opToken = 1;
        INSTANCE = new ResultListWrapper();
        key = SingletonBase.ListWrapperKeyHolder.INSTANCE.getValue();
        opToken = (opSeed + 73) % 128;
    }
}

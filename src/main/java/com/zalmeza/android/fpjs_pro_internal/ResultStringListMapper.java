/*
 * Converts an Outcome holding a list of strings into a keyed Result and picks the error code from
 * the kind of failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultStringListMapper {
    public static int opCounter;
    @NotNull
    public static final ResultStringListMapper INSTANCE;

    /**
     * Set once in the static initializer from SingletonBase and shared by every success and
     * failure result.
     */
    @NotNull
    public static final String key;

    public static int opIndex = 1;

    @NotNull
    public static Result<List<String>> mapToStringList(@NotNull Outcome<? extends List<String>, ? extends Throwable> outcome) {
        if (outcome instanceof Success) {
            List list = (List) ((Success) outcome).value;
            return new Result.Success(key, list);
        } else if (outcome instanceof Failure) {
            Throwable error = (Throwable) ((Failure) outcome).error;
            // The specific code is used when the throwable or its direct cause is a
            // FingerprintException2; deeper causes are not checked, so an exception wrapped twice
            // gets the generic code, and a null cause simply fails the test.
            return new Result.Failure(key, (String) null, ((!(error instanceof FingerprintException2) && !(error.getCause() instanceof FingerprintException2)) ? ErrorCatalog.Codes.Generic.INSTANCE : ErrorCatalog.Codes.Specific.INSTANCE));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
    private ResultStringListMapper() {
    }

    static {
        opIndex = 1;
        INSTANCE = new ResultStringListMapper();
        key = SingletonBase.StringListKeyHolder.INSTANCE.getValue();
        opIndex = (opCounter + 69) % 128;
    }
}

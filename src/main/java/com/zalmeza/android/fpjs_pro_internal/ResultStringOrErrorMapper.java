/*
 * Maps an Outcome holding a string to a keyed Result and flags failures caused by
 * MissingTelephonyException with the specific error code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultStringOrErrorMapper {
    public static int opCounter;
    @NotNull
    public static final ResultStringOrErrorMapper INSTANCE;

    /**
     * Set once in the static initializer from SingletonBase and used for both success and failure
     * results.
     */
    @NotNull
    public static final String key;

    public static int opIndex = 1;

    @NotNull
    public static Result<String> mapToStringOrError(@NotNull Outcome<String, ? extends Throwable> outcome) {
        if (outcome instanceof Success) {
            String str = (String) ((Success) outcome).value;
            return new Result.Success(key, str);
        } else if (outcome instanceof Failure) {
            Throwable error = (Throwable) ((Failure) outcome).error;
            // Example: an exception whose getCause() is a MissingTelephonyException gets Specific;
            // one wrapped two levels deep, or one of another type with a null cause, gets Generic.
            return new Result.Failure(key, (String) null, ((!(error instanceof MissingTelephonyException) && !(error.getCause() instanceof MissingTelephonyException)) ? ErrorCatalog.Codes.Generic.INSTANCE : ErrorCatalog.Codes.Specific.INSTANCE));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    static {
        opIndex = 1;
        INSTANCE = new ResultStringOrErrorMapper();
        key = SingletonBase.StringErrorKeyHolder.INSTANCE.getValue();
        opIndex = (opCounter + 113) % 128;
    }

    private ResultStringOrErrorMapper() {
    }
}

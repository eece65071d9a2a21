/*
 * Turns an ApiClient's state into an Outcome carrying either a response or an Error. A client with
 * no raw response yields a NetworkError at once, before any dispatch call. Otherwise the error and
 * the response are fetched through ApiClient.dispatch. A success is returned only when no error is
 * reported and the response is non-null; every other case becomes a failure, which falls back to
 * UnknownError when no error is available.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.Error;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;
import com.zalmeza.android.fpjs_pro.UnknownError;

import org.jetbrains.annotations.NotNull;

public final class FingerprintResponseFetcher {
    public static int callCounter;
    public static int opState = 1;

    @NotNull
    public static final Outcome<ZalmeZaProResponse, Error> toOutcome(@NotNull ApiClient client) {
        opState = (callCounter + 121) % 128;
        // A missing raw response is treated as a network failure, and neither the error nor the
        // response is looked up.
        if (client.rawResponse() == null) {
            NetworkError networkError = new NetworkError(null, 1, null);
            return new OutcomeFailure<>(networkError);
        }
        // Error and response are read through the generated dispatcher; the extra int arguments are opaque.
        Object[] errorArgs = {client};
        int errorFirst = ModeResultLambda.nextArg();
        int errorSecond = ModeResultLambda.nextArg();
        Error responseError = (Error) ApiClient.dispatch(1191979792, errorArgs,
                ModeResultLambda.nextArg(), errorFirst,
                ModeResultLambda.nextArg(), -1191979792, errorSecond);
        Object[] responseArgs = {client};
        int responseFirst = ModeResultLambda.nextArg();
        int responseSecond = ModeResultLambda.nextArg();
        ZalmeZaProResponse jsonResponse = (ZalmeZaProResponse) ApiClient.dispatch(-1783020822, responseArgs,
                ModeResultLambda.nextArg(), responseFirst,
                ModeResultLambda.nextArg(), 1783020824, responseSecond);
        // Success needs both conditions: no error and a non-null response. An error alongside a
        // response, or neither one, falls through to the failure path below.
        if (responseError == null) {
            int next = callCounter + 73;
            opState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (jsonResponse != null) {
                return new OutcomeSuccess<>(jsonResponse);
            }
        }
        // The error is fetched again with the same selector rather than reusing responseError, so
        // the failure reflects this fresh call.
        Object[] retryArgs = {client};
        int retryFirst = ModeResultLambda.nextArg();
        int retrySecond = ModeResultLambda.nextArg();
        responseError = (Error) ApiClient.dispatch(1191979792, retryArgs,
                ModeResultLambda.nextArg(), retryFirst,
                ModeResultLambda.nextArg(), -1191979792, retrySecond);
        // When no error is reported at all, UnknownError is substituted so the failure always
        // carries a non-null Error.
        if (responseError == null) {
            responseError = new UnknownError(null, null, 3, null);
            opState = (callCounter + 43) % 128;
        }
        return new OutcomeFailure<>(responseError);
    }
}

/*
 * Sends an API request after a connectivity check and turns the raw reply bytes into a success or
 * error outcome. execute first asks NetworkChecker whether the device is online and returns a
 * NetworkUnavailableError without touching the sender if it is not. Otherwise it starts a TimeSpan
 * from the timeout, hands the request to the RequestSender, and wraps the returned bytes in an
 * ApiClient that FingerprintResponseFetcher converts to an Outcome. Successes pass through
 * unchanged, and failures keep their error, except that a NetworkError seen after the remaining
 * time has gone negative can be reported as a ClientTimeout instead.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;
import com.zalmeza.android.fpjs_pro.NetworkUnavailableError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestExecutor implements RequestExecutorContract {
    public static int opSeed;
    @Nullable
    public final ConnectivityManager connectivityManager;
    @Nullable
    public final Context context;

    public static int opToken = 1;

    @NotNull
    public final RequestSender requestor;
    public final boolean useCache;

    /**
     * Both connectivityManager and context may be null; they are passed as they are to
     * NetworkChecker on every execute call.
     */
    public RequestExecutor(@NotNull RequestSender requestor, boolean useCache, @Nullable ConnectivityManager connectivityManager, @Nullable Context context) {
        this.requestor = requestor;
        this.useCache = useCache;
        this.connectivityManager = connectivityManager;
        this.context = context;
    }

    /**
     * The onStart and onEnd callbacks are only forwarded to the sender, so when the connectivity
     * check fails they are never handed on and no request is made.
     */
    @Override
    @NotNull
    public final Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> execute(@NotNull ApiRequest apiRequest, @Nullable Integer timeoutSource, @NotNull Function0<Unit> onStart, @NotNull Function0<Unit> onEnd) {
        int i = opToken;
        int i1 = ((i | 95) << 1) - (i ^ 95);
        opSeed = i1 % 128;
        boolean timedOut = false;
        boolean connected;
        if (i1 % 2 != 0) {
            connected = NetworkChecker.hasInternetConnection(this.connectivityManager, this.context);
            int i3 = 10 / 0;
        } else {
            connected = NetworkChecker.hasInternetConnection(this.connectivityManager, this.context);
        }
        // The offline check runs before the timer is created, so a missing connection returns at
        // once as NetworkUnavailableError.
        if (!connected) {
            return new Failure<>(new NetworkUnavailableError());
        }
        // Created before the send so that the later remaining() call reflects time after the
        // request has come back; a null timeoutSource is passed to create unchanged.
        TimeSpan timeSpan = TimeSpan.Companion.create(timeoutSource);
        FpjsPostResponse postResponse = this.requestor.send(apiRequest, timeoutSource, timeoutSource, onStart, onEnd);
        // ApiClient receives the reply bytes together with the useCache flag, and
        // FingerprintResponseFetcher turns it into a Success or a Failure.
        Outcome fingerprintProResponse = FingerprintResponseFetcher.toOutcome(new ApiClient(postResponse.getBytes(), this.useCache, null, 4, null));
        if (fingerprintProResponse instanceof Success) {
            return fingerprintProResponse;
        }
        // Any Outcome that is neither Success nor Failure throws NoWhenBranchMatchedException.
        if (!(fingerprintProResponse instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int i2 = opToken;
        opSeed = (i2 + 27) % 128;
        com.zalmeza.android.fpjs_pro.Error error = (com.zalmeza.android.fpjs_pro.Error) ((Failure) fingerprintProResponse).error;
        // Only network errors are candidates for replacement; every other error type is returned
        // unchanged.
        if (error instanceof NetworkError) {
            opSeed = (i2 + 67) % 128;
            Number durationMs = timeSpan.remaining();
            // With no remaining value, timedOut stays false and the original NetworkError is kept.
            if (durationMs != null) {
                opSeed = ((opToken & 21) + (opToken | 21)) % 128;
                // A negative remaining time is the only case in which timedOut can become true.
                if (durationMs.longValue() < 0L) {
                    int seed = opSeed;
                    int i3 = ((seed | 125) << 1) - (seed ^ 125);
                    opToken = i3 % 128;
                    if (i3 % 2 == 0) {
                        timedOut = true;
                    }
                    timedOut = !timedOut;
                    opToken = ((seed ^ 25) + ((seed & 25) << 1)) % 128;
                } else {
                    int seed = opSeed;
                    opToken = ((seed & 55) + (seed | 55)) % 128;
                }
            } else {
                opSeed = (opToken + 47) % 128;
            }
            // A timed-out network failure is reported as ClientTimeout in place of the
            // NetworkError.
            if (timedOut) {
                error = new ClientTimeout();
                opToken = (opSeed + 19) % 128;
            }
        }
        return new Failure<>(error);
    }
}

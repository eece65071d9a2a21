/*
 * Produces one sensor's list of readings on a worker thread. It first fetches the source's
 * RequestOptions through SensorFingerprintSource.dispatch with the fixed code pair
 * -2126406459/2126406460. If the options are not enabled, it returns an empty list. Otherwise it
 * reads retryCount, timeoutMs and maxSize from fresh copies of the options, packs them with the
 * source and sensor into a five-element array, and dispatches again with the code pair
 * 1173783976/-1173783976 to get the list. Two shared static counters are stepped throughout, and
 * their parity chooses between duplicated branches.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class SensorLatestTask<V> implements Callable {
    public static int stateCursor;
    public static int stateSeed = 1;
    /**
     * The owner's options gate the work, and the owner is passed first to the list dispatch.
     */
    public SensorFingerprintSource source;
    /**
     * This sensor is passed second to the list dispatch.
     */
    public Sensor sensor;

    public SensorLatestTask(SensorFingerprintSource source, Sensor sensor) {
        this.source = source;
        this.sensor = sensor;
    }

    @Override
    public final Object call() {
        // stateSeed + 47 is both the new cursor (mod 128) and the branch selector. With stateSeed
        // 1 the sum is 48, which is even, so the else branch runs.
        int next = stateSeed + 47;
        stateCursor = next % 128;
        List emptyList;
        int cursor;
        if (next % 2 != 0) {
            // Each options lookup draws four fresh tokens and passes only the source. The result
            // is cast to RequestOptions, so dispatch must return that type for this code pair.
            Object[] args = {source};
            int token = SelinuxStatusLambda.nextToken();
            int token1 = SelinuxStatusLambda.nextToken();
            int token2 = SelinuxStatusLambda.nextToken();
            boolean enabled = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token2, 2126406460, token, token1, args)).enabled;
            int trap = 18 / 0;
            if (!enabled) {
                emptyList = CollectionsKt.emptyList();
                cursor = stateCursor;
                stateSeed = ((cursor & 0x2b) + (cursor | 0x2b)) % 128;
                return emptyList;
            }
        } else {
            Object[] args = {source};
            int token = SelinuxStatusLambda.nextToken();
            int token1 = SelinuxStatusLambda.nextToken();
            int token2 = SelinuxStatusLambda.nextToken();
            // A disabled source returns an immutable empty list before any sensor work. The
            // counter update (c & 0x2b) + (c | 0x2b) equals c + 43.
            if (!((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), -2126406459,
                    token2, 2126406460, token, token1, args)).enabled) {
                emptyList = CollectionsKt.emptyList();
                cursor = stateCursor;
                stateSeed = ((cursor & 0x2b) + (cursor | 0x2b)) % 128;
                return emptyList;
            }
        }
        // stateCursor + 73 sets stateSeed and picks the path by parity. For example, cursor 48
        // gives 121, which is odd, so the code after this if runs.
        int next1 = stateCursor + 73;
        stateSeed = next1 % 128;
        if (next1 % 2 == 0) {
            Object[] args2 = new Object[5];
            Object[] args3 = new Object[1];
            SensorFingerprintSource owner = (SensorFingerprintSource) (args3[0] = source);
            Sensor target = sensor;
            args2[0] = owner;
            args2[1] = target;
            int token = SelinuxStatusLambda.nextToken();
            int token1 = SelinuxStatusLambda.nextToken();
            int token2 = SelinuxStatusLambda.nextToken();
            int retryCount = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token2, 2126406460, token, token1, args3)).retryCount;
            Object[] args4 = {source};
            int token3 = SelinuxStatusLambda.nextToken();
            int token4 = SelinuxStatusLambda.nextToken();
            int token5 = SelinuxStatusLambda.nextToken();
            long timeoutMs = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token5, 2126406460, token3, token4, args4)).timeoutMs;
            Object[] args5 = {source};
            int token6 = SelinuxStatusLambda.nextToken();
            int token7 = SelinuxStatusLambda.nextToken();
            int token8 = SelinuxStatusLambda.nextToken();
            int maxSize = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token8, 2126406460, token6, token7, args5)).maxSize;
            args2[2] = retryCount;
            args2[3] = timeoutMs;
            args2[4] = maxSize;
            int token9 = SelinuxStatusLambda.nextToken();
            int token10 = SelinuxStatusLambda.nextToken();
            int token11 = SelinuxStatusLambda.nextToken();
            List readings = (List) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), 1173783976,
                    token11, -1173783976, token9, token10, args2);
            int trap = 23 / 0;
            return readings;
        }
        // The callee reads arguments by position: owner, sensor, retryCount, timeoutMs, maxSize.
        // args3 holds only the owner, for the options lookups.
        Object[] args2 = new Object[5];
        Object[] args3 = new Object[1];
        SensorFingerprintSource owner = (SensorFingerprintSource) (args3[0] = source);
        Sensor target = sensor;
        args2[0] = owner;
        args2[1] = target;
        int token = SelinuxStatusLambda.nextToken();
        int token1 = SelinuxStatusLambda.nextToken();
        int token2 = SelinuxStatusLambda.nextToken();
        // The options are fetched again for each field rather than cached, so each of the three
        // reads consumes its own four tokens.
        int retryCount = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                -2126406459, token2, 2126406460, token, token1, args3)).retryCount;
        Object[] args4 = {source};
        int token3 = SelinuxStatusLambda.nextToken();
        int token4 = SelinuxStatusLambda.nextToken();
        int token5 = SelinuxStatusLambda.nextToken();
        long timeoutMs = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                -2126406459, token5, 2126406460, token3, token4, args4)).timeoutMs;
        Object[] args5 = {source};
        int token6 = SelinuxStatusLambda.nextToken();
        int token7 = SelinuxStatusLambda.nextToken();
        int token8 = SelinuxStatusLambda.nextToken();
        int maxSize = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                -2126406459, token8, 2126406460, token6, token7, args5)).maxSize;
        // retryCount and maxSize are boxed to Integer and timeoutMs to Long, so the callee must
        // unbox them as those types.
        args2[2] = retryCount;
        args2[3] = timeoutMs;
        args2[4] = maxSize;
        int token9 = SelinuxStatusLambda.nextToken();
        int token10 = SelinuxStatusLambda.nextToken();
        int token11 = SelinuxStatusLambda.nextToken();
        // The list from this dispatch is returned as is, with no empty check or copy.
        return (List) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), 1173783976, token11,
                -1173783976, token9, token10, args2);
    }
}

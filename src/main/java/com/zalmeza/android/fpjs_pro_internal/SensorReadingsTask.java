/*
 * Callable that builds a sensor's readings only when the source's options have the debug flag set.
 * It fetches RequestOptions through SensorFingerprintSource.dispatch with the code pair
 * -2126406459/2126406460. When debug is false, it returns an empty list. Otherwise it gathers
 * minLevel, cacheTtl and threadPriority, each from a separate options lookup, packs them with the
 * source and sensor, and dispatches with the code pair 1173783976/-1173783976 for the list. Shared
 * static counters are stepped along the way, and their parity selects the block that runs.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class SensorReadingsTask<V> implements Callable {
    public static int stateCursor;
    public static int stateSeed = 1;
    /**
     * Source whose options gate the work, and the first argument to the list dispatch.
     */
    public SensorFingerprintSource source;
    /**
     * Sensor passed second to the list dispatch.
     */
    public Sensor sensor;

    public SensorReadingsTask(SensorFingerprintSource source, Sensor sensor) {
        this.source = source;
        this.sensor = sensor;
    }

    @Override
    public final Object call() {
        int cursor = stateCursor;
        // (c ^ 0x5b) + ((c & 0x5b) << 1) equals c + 91, so with stateCursor 0, stateSeed becomes
        // 91.
        stateSeed = ((cursor ^ 0x5b) + ((cursor & 0x5b) << 1)) % 128;
        Object[] args = {source};
        int token = SelinuxStatusLambda.nextToken();
        int token1 = SelinuxStatusLambda.nextToken();
        int token2 = SelinuxStatusLambda.nextToken();
        // Only the debug flag gates the work. When it is false, control falls through to the empty
        // list at the end.
        if (((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), -2126406459, token2,
                2126406460, token, token1, args)).debug) {
            // stateCursor + 19 sets stateSeed and its parity picks the block. Cursor 0 gives 19,
            // which is odd, so the first block runs.
            int next = stateCursor + 19;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                // Argument order matters to the callee: owner, sensor, minLevel, cacheTtl,
                // threadPriority. The ints box to Integer and cacheTtl boxes to Long.
                Object[] args2 = new Object[5];
                Object[] args3 = new Object[1];
                SensorFingerprintSource owner = (SensorFingerprintSource) (args3[0] = source);
                Sensor target = sensor;
                args2[0] = owner;
                args2[1] = target;
                int token3 = SelinuxStatusLambda.nextToken();
                int token4 = SelinuxStatusLambda.nextToken();
                int token5 = SelinuxStatusLambda.nextToken();
                // Each option field comes from its own dispatch call with four newly drawn tokens,
                // not from one shared options object.
                int minLevel = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                        -2126406459, token5, 2126406460, token3, token4, args3)).minLevel;
                Object[] args4 = {source};
                int token6 = SelinuxStatusLambda.nextToken();
                int token7 = SelinuxStatusLambda.nextToken();
                int token8 = SelinuxStatusLambda.nextToken();
                long cacheTtl = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                        -2126406459, token8, 2126406460, token6, token7, args4)).cacheTtl;
                Object[] args5 = {source};
                int token9 = SelinuxStatusLambda.nextToken();
                int token10 = SelinuxStatusLambda.nextToken();
                int token11 = SelinuxStatusLambda.nextToken();
                int threadPriority = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                        -2126406459, token11, 2126406460, token9, token10, args5)).threadPriority;
                args2[2] = minLevel;
                args2[3] = cacheTtl;
                args2[4] = threadPriority;
                int token12 = SelinuxStatusLambda.nextToken();
                int token13 = SelinuxStatusLambda.nextToken();
                int token14 = SelinuxStatusLambda.nextToken();
                // The list is produced by the same dispatch code pair that the latest-reading task
                // uses, fed with different option fields.
                List readings = (List) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), 1173783976,
                        token14, -1173783976, token12, token13, args2);
                int cursor1 = stateCursor;
                // This sum equals cursor + 65. With cursor 0 it is 65, which is odd, so the
                // readings are returned.
                int next1 = (cursor1 ^ 0x41) + ((cursor1 & 0x41) << 1);
                stateSeed = next1 % 128;
                if (next1 % 2 == 0) {
                    throw null;
                }
                return readings;
            }
            Object[] args2 = new Object[5];
            Object[] args3 = new Object[1];
            SensorFingerprintSource owner = (SensorFingerprintSource) (args3[0] = source);
            Sensor target = sensor;
            args2[0] = owner;
            args2[1] = target;
            int token3 = SelinuxStatusLambda.nextToken();
            int token4 = SelinuxStatusLambda.nextToken();
            int token5 = SelinuxStatusLambda.nextToken();
            int minLevel = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token5, 2126406460, token3, token4, args3)).minLevel;
            Object[] args4 = {source};
            int token6 = SelinuxStatusLambda.nextToken();
            int token7 = SelinuxStatusLambda.nextToken();
            int token8 = SelinuxStatusLambda.nextToken();
            long cacheTtl = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token8, 2126406460, token6, token7, args4)).cacheTtl;
            Object[] args5 = {source};
            int token9 = SelinuxStatusLambda.nextToken();
            int token10 = SelinuxStatusLambda.nextToken();
            int token11 = SelinuxStatusLambda.nextToken();
            int threadPriority = ((RequestOptions) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(),
                    -2126406459, token11, 2126406460, token9, token10, args5)).threadPriority;
            args2[2] = minLevel;
            args2[3] = cacheTtl;
            args2[4] = threadPriority;
            int token12 = SelinuxStatusLambda.nextToken();
            int token13 = SelinuxStatusLambda.nextToken();
            int token14 = SelinuxStatusLambda.nextToken();
            List readings = (List) SensorFingerprintSource.dispatch(SelinuxStatusLambda.nextToken(), 1173783976,
                    token14, -1173783976, token12, token13, args2);
            throw null;
        }
        // Immutable shared empty list from the Kotlin standard library; callers must not add to
        // it.
        List emptyList = CollectionsKt.emptyList();
        stateSeed = (stateCursor + 63) % 128;
        return emptyList;
    }
}

/*
 * Sensor callback that stores the first three values of each event into a shared LinkedList and
 * counts down a shared CountDownLatch. This lets another thread wait until a set number of
 * callbacks has arrived. Both objects are owned by the caller and passed in. The static counters
 * are stepped on every callback and do not change what is stored.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class SensorReadingListener implements SensorEventListener {
    public static int stateCursor;
    public static int stateSeed = 1;
    /**
     * Shared with the waiting caller. Its initial count decides how many sensor callbacks the
     * waiter needs before it is released.
     */
    public CountDownLatch latch;
    /**
     * Filled from the sensor callback thread. LinkedList has no synchronization of its own.
     */
    public LinkedList<List<Float>> readings;

    public SensorReadingListener(CountDownLatch latch, LinkedList<List<Float>> readings) {
        this.latch = latch;
        this.readings = readings;
    }

    @Override
    public final void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
        // Accuracy changes record nothing; only the counter moves.
        int cursor = stateCursor;
        stateSeed = ((cursor & 0x5b) + (cursor | 0x5b)) % 128;
    }

    @Override
    public final void onSensorChanged(@Nullable SensorEvent event) {
        int cursor = stateCursor;
        // (c ^ 0x51) + ((c & 0x51) << 1) equals c + 81, and the parity of that sum selects the
        // branch.
        int next = (cursor ^ 0x51) + ((cursor & 0x51) << 1);
        stateSeed = next % 128;
        float[] values;
        int cursor1;
        if (next % 2 == 0) {
            this.latch.countDown();
            int trap = 9 / 0;
            if (event == null) {
                cursor1 = stateCursor;
                stateSeed = ((cursor1 & 0x11) + (cursor1 | 0x11)) % 128;
                values = null;
            } else {
                stateSeed = (stateCursor + 87) % 128;
                values = event.values;
            }
        } else {
            // The latch is counted down after the reading is stored, and a null event still
            // releases one count.
            if (event == null) {
                cursor1 = stateCursor;
                stateSeed = ((cursor1 & 0x11) + (cursor1 | 0x11)) % 128;
                values = null;
            } else {
                stateSeed = (stateCursor + 87) % 128;
                values = event.values;
            }
        }
        if (values == null) {
            stateSeed = (stateCursor + 79) % 128;
            this.latch.countDown();
            return;
        }
        // The try/finally keeps the latch moving even if storing the reading throws, so the waiter
        // is not left one count short.
        try {
            // Reads indices 0 to 2, so an event with fewer than three values throws
            // ArrayIndexOutOfBoundsException, after the finally block has counted down. Each
            // stored entry is an immutable three-element list.
            this.readings.add(CollectionsKt.listOf(new Float[]{Float.valueOf(values[0]), Float.valueOf(values[1]), Float.valueOf(values[2])}));
        } finally {
            this.latch.countDown();
        }
    }
}

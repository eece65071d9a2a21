package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads sensor values under the given settings; its tasks ask it for the settings and for one
 * sensor's readings.
 */
public final class SensorFingerprintSource extends DataSource {
    public final SensorManager sensorManager;
    public final RequestOptions options;

    public SensorFingerprintSource(SensorManager sensorManager, RequestOptions options) {
        this.sensorManager = sensorManager;
        this.options = options;
    }

    /**
     * Key pairs summing to 1 give the settings (args: source). Others read a sensor (args:
     * source, sensor, samples, timeout in ms, values per sample) and give the readings.
     */
    public static Object dispatch(int noise1, int key, int noise2, int keyPartner, int noise3, int noise4, Object[] args) {
        SensorFingerprintSource source = (SensorFingerprintSource) args[0];
        if (key + keyPartner == 1) {
            return source.options;
        }
        return source.read((Sensor) args[1], (Integer) args[2], ((Number) args[3]).longValue(), (Integer) args[4]);
    }

    private List<List<Float>> read(Sensor sensor, int samples, long timeoutMs, int maxValues) {
        LinkedList<List<Float>> readings = new LinkedList<>();
        if (sensorManager == null || sensor == null || samples <= 0) {
            return readings;
        }
        CountDownLatch latch = new CountDownLatch(samples);
        SensorReadingListener listener = new SensorReadingListener(latch, readings);
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            sensorManager.unregisterListener(listener);
        }
        List<List<Float>> trimmed = new ArrayList<>();
        for (List<Float> values : readings) {
            trimmed.add(values.size() > maxValues ? values.subList(0, maxValues) : values);
        }
        return trimmed;
    }
}

/*
 * Turns accelerometer readings into a steadiness score. start registers the listener only if the
 * sensor exists. Each event is compared with the one before it. stop unregisters and forgets the
 * last reading, so a later start does not compare against a stale value.
 */
package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

/**
 * Watches the accelerometer while a capture runs and reports a steadiness score from 0 (moving)
 * to 1 (still). Devices without the sensor report nothing.
 */
class SensorCollector(activity: Activity, private val onScore: (Float) -> Unit) : SensorEventListener {

    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var last: FloatArray? = null

    fun start() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
        last = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The values are copied so the kept reading does not change when later events arrive.
        val values = event.values.copyOf()
        val previous = last
        last = values
        if (previous != null) {
            // The change is the summed difference on the three axes: 0.6 gives 1 - 0.2 = 0.8, and
            // 3 or more gives 0. The first event after start only stores the reading and reports
            // no score.
            val change = abs(values[0] - previous[0]) + abs(values[1] - previous[1]) + abs(values[2] - previous[2])
            onScore((1f - change / 3f).coerceIn(0f, 1f))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}

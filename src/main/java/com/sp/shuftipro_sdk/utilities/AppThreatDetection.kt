/*
 * Judges whether the selected camera and the motion sensors look emulated or virtual, writing each
 * signal into a caller-supplied JSONObject as it goes. The suspend function first checks the
 * camera's characteristics, then samples the accelerometer and gyroscope for half a second, and
 * returns the camera and sensor flags combined with OR. It must run in a coroutine with a camera
 * id that CameraManager knows, and it mutates the passed JSONObject in place. The package list is
 * not read by this function.
 */
package com.sp.shuftipro_sdk.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.delay
import org.json.JSONObject

object AppThreatDetection {

    /** Packages of apps that fake the camera or hook other apps; finding one is reported. */
    val threatAppPackages = listOf(
        "com.topjohnwu.magisk", "de.robv.android.xposed.installer", "org.lsposed.manager",
        "com.example.vcam", "com.virtualcam.app", "io.va.exposed"
    )

    /**
     * Checks for indicators that the app might be running in a virtual or emulated environment,
     * based on the selected camera's characteristics and on motion sensor readings.
     * Results are populated into the provided JSONObject.
     */
    @SuppressLint("UseKtx")
    suspend fun isLikelyVirtualEnvironment(context: Context, selectedCameraId: String, attempt: JSONObject): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        val characteristics = cameraManager.getCameraCharacteristics(selectedCameraId)
        // An empty set becomes the string "[]", so the key is always written.
        val physicalCameraId = characteristics.physicalCameraIds.toString()

        val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        val physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)

        val isExternal = hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL
        // Any one condition is enough; a LEGACY camera, or a sensor whose width is 0f, flags the
        // camera even if every other value looks normal.
        val cameraSuspicious = hardwareLevel == null ||
            hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY ||
            hardwareLevel !in 0..5 || lensFacing == null || physicalSize == null ||
            physicalSize.width == 0f || physicalSize.height == 0f ||
            isExternal

        attempt.put("physicalCameraId", physicalCameraId)
        // JSONObject.put with a null value removes the key, so a missing value is stored as the
        // text "null" to keep the key present.
        attempt.put("hardwareLevel", hardwareLevel ?: "null")
        attempt.put("lensFacing", lensFacing ?: "null")
        attempt.put("isExternalCamera", isExternal)
        attempt.put("cameraSuspicious", cameraSuspicious)

        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        attempt.put("hasAccelerometer", accelerometer != null)
        attempt.put("hasGyroscope", gyroscope != null)

        // A sensor reporting only zero values is treated as a sign of an emulated device
        var isSensorStatic = false
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val allZero = event.values.all { it == 0f }
                // The flag is never reset, so a single all-zero event from either sensor marks the
                // device static for the whole window.
                if (allZero) isSensorStatic = true
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_UI)

        // The finally block unregisters the listener even when the coroutine is cancelled during
        // the delay, so the sensors are not left registered.
        try {
            delay(500)
        } finally {
            sensorManager.unregisterListener(listener)
        }
        attempt.put("isSensorStatic", isSensorStatic)

        val isVirtual = cameraSuspicious || isSensorStatic
        attempt.put("isLikelyVirtualEnvironment", isVirtual)
        
        return isVirtual
    }
}

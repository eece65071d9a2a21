/*
 * Lists each sensor the given SensorManager reports as a KeyValuePair of name and vendor. getPairs
 * wraps the listing in an anonymous Function0 and runs it through the same reflectively resolved
 * entry point that ReflectiveStringReader uses. Exceptions from that call are unwrapped to their
 * cause and rethrown. A kotlin.Result failure yields an empty list; otherwise the returned list is
 * used after RuntimeProbe.tick. sensorManagerOf reads the manager through the companion and shares
 * the counters failureIndex and failureSeed with the failure branch.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import java.lang.reflect.Method

internal class SensorListProvider(val sensorManager: SensorManager?) : PairList {
    @Suppress("UNCHECKED_CAST")
    override fun getPairs(): List<KeyValuePair> {
        // Each getPairs call builds a fresh provider whose private counters start at 0 and 1,
        // separate from the companion's counters.
        val instance = object : () -> List<KeyValuePair> {
            private var inputModifier = 0
            private var relockPos = 1

            override fun invoke(): List<KeyValuePair> {
                // With relockPos at 1, inputModifier becomes 82 and i becomes 52, which is even.
                inputModifier = (relockPos + 81) % 128
                val result = sensors()
                val i = relockPos + 51
                inputModifier = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            fun sensors(): List<KeyValuePair> {
                // Sensor.TYPE_ALL requests every sensor type. The !! throws NullPointerException
                // when the provider was built with a null manager.
                val result: List<KeyValuePair> = sensorManagerOf(this@SensorListProvider)!!
                    .getSensorList(Sensor.TYPE_ALL).map {
                        KeyValuePair(
                            it.name,
                            it.vendor
                        ).apply {
                            inputModifier = (relockPos + 13) % 128
                        }
                    }
                val k = relockPos
                // (k and 0x61) + (k or 0x61) equals k + 97, so a relockPos of 1 gives 98, which is
                // even.
                val i = (k and 0x61) + (k or 0x61)
                inputModifier = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
        }
        // Resolves the cached reflective entry point and runs the provider through it.
        val result = try {
            var method = MethodRegistry.cached(1857581410)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1468
                val second = 52 - (KeyEvent.getMaxKeyCode() shr 16)
                val complexToFloat = TypedValue.complexToFloat(0)
                val third = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                method = MethodRegistry.resolve(
                    first,
                    second,
                    third,
                    691706264,
                    false,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function0::class.java,
                        Integer.TYPE,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, instance, 7, null)
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke, as in
            // ReflectiveStringReader.
            throw e.cause ?: e
        }
        val empty = emptyList<KeyValuePair>()
        var kvp: Any? = result
        // Both steps add a constant mod 128: i is failureSeed + 77, and failureSeed becomes i +
        // 69. Starting from 51, which sensorManagerOf sets on its first call, failureIndex becomes
        // 0 and failureSeed becomes 69.
        if (isResultFailure(result)) {
            val seed = failureSeed
            val i = ((seed and 0x4d) + (seed or 0x4d)) % 128
            failureIndex = i
            failureSeed = (((i or 0x45) shl 1) - (i xor 0x45)) % 128
            kvp = empty
        } else {
            RuntimeProbe.tick()
            System.identityHashCode(this)
        }
        // On success the entry point's result is taken to be the provider's List, and the
        // file-level suppression covers this unchecked cast.
        return kvp as List<KeyValuePair>
    }

    companion object {
        var uptimeCalls = 0
        var cachedUptime = 0
        var failureIndex = 0
        var failureSeed = 1

        // Re-reads the uptime once every 8108937 calls; otherwise returns the cached value.
        @JvmStatic
        fun sampledUptime(): Int {
            // The first call, with the counter at 0, reads uptimeMillis narrowed to Int. Calls up
            // to the next multiple of 8108937 reuse that value.
            val calls = uptimeCalls
            val i = calls % 8108937
            uptimeCalls = calls + 1
            if (i != 0) {
                return cachedUptime
            }
            cachedUptime = SystemClock.uptimeMillis().toInt()
            return cachedUptime
        }

        @JvmStatic
        fun sensorManagerOf(provider: SensorListProvider): SensorManager? {
            // With failureIndex at 0, i is 51, so failureSeed becomes 51 and, since 51 is odd, the
            // manager is returned.
            val i = failureIndex + 51
            failureSeed = i % 128
            val manager = provider.sensorManager
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return manager
        }
    }
}

/*
 * Returns TelephonyManager.simState as a raw Int, leaving the meaning of the SIM_STATE_* values to
 * the caller. readSimState picks one of two branches from the parity of rotationIndex + 67. Both
 * branches read the manager and return its simState, and a null manager falls through to
 * MissingTelephonyException.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimStateReader(
    private val reflectionConstants: ReflectionConstants
) : () -> Int {
    override fun invoke(): Int {
        rotationIndex = (rotationSeed + 109) % 128

        val simState = readSimState()
        val next = rotationIndex + 11
        rotationSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return simState
    }

    fun readSimState(): Int {
        val next = rotationIndex + 67
        rotationSeed = next % 128
        if (next % 2 != 0) {
            val manager = reflectionConstants.telephonyManager
            55 / 0
            if (manager != null) {
                val simState = manager.simState
                rotationIndex = (rotationSeed + 43) % 128
                return simState
            }
        } else {
            val manager = reflectionConstants.telephonyManager
            if (manager != null) {
                val simState = manager.simState
                // After the read, rotationIndex is set to rotationSeed + 43, reduced mod 128.
                rotationIndex = (rotationSeed + 43) % 128
                return simState
            }
        }
        // This is reached only when telephonyManager was null on the chosen branch.
        throw MissingTelephonyException()
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}

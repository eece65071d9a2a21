/*
 * Maps the TelephonyManager data connection state onto StateTagC constants. invoke steps the
 * shared counters around a call to dataState, which reads reflectionConstants.telephonyManager
 * with !!, so a missing manager ends in NullPointerException. The when table covers six DATA_*
 * constants plus the literal -1. Any other value throws a plain Exception, so an unlisted platform
 * state reaches callers as a failure rather than a tag.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class DataStateReader(
    private val reflectionConstants: ReflectionConstants
) : () -> StateTagC {
    override fun invoke(): StateTagC {
        rotationSeed = (rotationIndex + 83) % 128
        val dataState = dataState()
        rotationSeed = (rotationIndex + 3) % 128
        return dataState
    }

    fun dataState(): StateTagC {
        val next = rotationSeed + 91
        rotationIndex = next % 128
        if (next % 2 == 0) {
            reflectionConstants.telephonyManager!!.dataState
            throw NullPointerException()
        }
        // Each DATA_* constant has its own tag: for example, CONNECTED gives ThirdState,
        // DISCONNECTED gives SixthState and SUSPENDED gives TenthState. Branch order does not
        // matter because the constants are distinct.
        return when (reflectionConstants.telephonyManager!!.dataState) {
            TelephonyManager.DATA_CONNECTED -> StateTagC.ThirdState
            TelephonyManager.DATA_CONNECTING -> {
                val connectingNext = rotationSeed + 61
                rotationIndex = connectingNext % 128
                if (connectingNext % 2 == 0) {
                    throw NullPointerException()
                }
                StateTagC.FourthState
            }
            TelephonyManager.DATA_DISCONNECTED -> {
                // Uses the same addition pattern, rotationIndex + 71, and the parity of the sum
                // decides the branch below.
                val disconnectedNext = (rotationIndex xor 71) + ((rotationIndex and 71) shl 1)
                rotationSeed = disconnectedNext % 128
                if (disconnectedNext % 2 != 0) {
                    throw NullPointerException()
                }
                StateTagC.SixthState
            }
            TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> StateTagC.EleventhState
            TelephonyManager.DATA_SUSPENDED -> {
                val suspendedNext = (rotationSeed xor 83) + ((rotationSeed and 83) shl 1)
                rotationIndex = suspendedNext % 128
                if (suspendedNext % 2 == 0) {
                    67 / 0
                }
                StateTagC.TenthState
            }
            TelephonyManager.DATA_DISCONNECTING -> StateTagC.FourteenthState
            -1 -> {
                rotationIndex = (rotationSeed + 105) % 128
                StateTagC.MinusOneState
            }
            else -> throw Exception()
        }
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}

/*
 * Maps TelephonyManager.phoneType onto StateTagB constants. invoke steps the companion counters,
 * and phoneType reads the manager with !! and translates the value. CDMA gives FifthState, GSM
 * FourthState, NONE SeventhState and SIP SixthState; any other phone type throws Exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class PhoneTypeReader(
    private val reflectionConstants: ReflectionConstants
) : () -> StateTagB {

    override fun invoke(): StateTagB {
        // This is rotationSeed + 5 written as xor plus shifted and. For example, a seed of 0 gives
        // 5, so rotationIndex becomes 5.
        val next = (rotationSeed xor 5) + ((rotationSeed and 5) shl 1)
        rotationIndex = next % 128
        if (next % 2 == 0) {
            phoneType()
            throw NullPointerException()
        }
        val phoneType = phoneType()
        // (a and 53) + (a or 53) also equals a + 53, because and plus or counts each shared bit
        // twice and each other bit once.
        rotationIndex = ((rotationSeed and 53) + (rotationSeed or 53)) % 128
        return phoneType
    }

    fun phoneType(): StateTagB {
        val next = rotationSeed + 99
        rotationIndex = next % 128
        if (next % 2 == 0) {
            reflectionConstants.telephonyManager!!.phoneType
            throw NullPointerException()
        }
        // telephonyManager is non-null-asserted, so a missing manager throws NullPointerException
        // before any mapping happens.
        return when (reflectionConstants.telephonyManager!!.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA -> {
                val cdmaNext = rotationSeed + 75
                rotationIndex = cdmaNext % 128
                if (cdmaNext % 2 == 0) {
                    throw NullPointerException()
                }
                StateTagB.FifthState
            }
            TelephonyManager.PHONE_TYPE_GSM -> StateTagB.FourthState
            TelephonyManager.PHONE_TYPE_NONE -> StateTagB.SeventhState
            TelephonyManager.PHONE_TYPE_SIP -> {
                val sipNext = (rotationSeed xor 83) + ((rotationSeed and 83) shl 1)
                rotationIndex = sipNext % 128
                if (sipNext % 2 == 0) {
                    throw NullPointerException()
                }
                StateTagB.SixthState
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

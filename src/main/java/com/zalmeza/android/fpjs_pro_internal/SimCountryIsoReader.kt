/*
 * Returns the SIM's country ISO code from TelephonyManager.simCountryIso. Both the manager and the
 * returned string are non-null-asserted, so if either is null the call ends with
 * NullPointerException. invoke and simCountryIso each step the shared companion counters around
 * the read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimCountryIsoReader(
    private val reflectionConstants: ReflectionConstants
) : () -> String {
    override fun invoke(): String {
        rotationSeed = ((rotationIndex and 73) + (rotationIndex or 73)) % 128
        val simCountryIso = simCountryIso()
        val next = (rotationSeed and 121) + (rotationSeed or 121)
        rotationIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return simCountryIso
    }

    fun simCountryIso(): String {
        // ((a or 27) shl 1) - (a xor 27) equals a + 27. For example, a rotationSeed of 0 gives 27,
        // which is odd.
        val next = ((rotationSeed or 27) shl 1) - (rotationSeed xor 27)
        rotationIndex = next % 128
        // parity is taken before the manager is read, so the telephony read happens whatever the
        // parity.
        val parity = next % 2
        val simCountryIso = reflectionConstants.telephonyManager!!.simCountryIso!!
        if (parity == 0) {
            throw NullPointerException()
        }
        rotationSeed = ((rotationIndex xor 15) + ((rotationIndex and 15) shl 1)) % 128
        return simCountryIso
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}

/*
 * Returns TelephonyManager.isNetworkRoaming. invoke steps the shared counters before and after
 * calling isRoaming, and the parity of the final sum decides whether the flag is returned.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class RoamingReader(
    private val reflectionConstants: ReflectionConstants
) : () -> Boolean {
    override fun invoke(): Boolean {
        rotationIndex = (rotationSeed + 37) % 128

        val roaming = isRoaming()
        val next = rotationIndex + 59
        rotationSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return roaming
    }

    fun isRoaming(): Boolean {
        val next = rotationIndex + 17
        rotationSeed = next % 128
        if (next % 2 != 0) {
            reflectionConstants.telephonyManager
            throw NullPointerException()
        }
        // Unlike the readers that use !!, this reader reports a missing manager as
        // MissingTelephonyException.
        val manager = reflectionConstants.telephonyManager ?: throw MissingTelephonyException()
        val roaming = manager.isNetworkRoaming
        // Advances rotationSeed to rotationIndex + 21 mod 128 once the roaming flag has been read.
        rotationSeed = (rotationIndex + 21) % 128
        return roaming
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}

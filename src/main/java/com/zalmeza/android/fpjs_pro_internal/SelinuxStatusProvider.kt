/*
 * Runs the native SELinux check through EnvironmentProbe, decoding offset negative codes into
 * typed failures.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SelinuxStatusProvider(
    private val provider: PidCache
) {

    fun runSelinuxCheck(): Outcome<Int, Throwable> {
        return EnvironmentProbe.selinuxStatus {
            if (!NativeLibrary.isNativeLoaded()) {
                throw FingerprintException2()
            } else {
                val result = provider.sG29839()
                // Offsets are removed and negated: -2003 gives TimeoutFailure(3), -1005 gives
                // ClientFailure(5), and anything above -1000 is returned as the status.
                when {
                    result <= -2000 -> throw TimeoutFailure(-(result + 2000))
                    result <= -1000 -> throw ClientFailure(-(result + 1000))
                    else -> result
                }
            }
        }
    }

    private companion object
}

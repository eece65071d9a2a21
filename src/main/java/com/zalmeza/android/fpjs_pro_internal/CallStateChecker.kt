/*
 * Reports whether the device is in a call, as an Outcome holding either the telecom manager's
 * isInCall flag or a CallStateSource.Error. callState first checks READ_PHONE_STATE through
 * ContextCompat and returns Failure(Denied) without touching the manager when the permission is
 * not granted. It returns Failure(Unknown) when callStateSource has no telecomManager. invoke then
 * compares two values mixed from the instance's identity hash and PredicateSeed.current(),
 * throwing NullPointerException when the first is larger; otherwise it returns the callState
 * result unchanged. Both methods step the companion's shared counters as they go.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class CallStateChecker(
    private val callStateSource: CallStateSource
) : () -> Outcome<Boolean, CallStateSource.Error> {
    override fun invoke(): Outcome<Boolean, CallStateSource.Error> {
        // (a xor 61) + ((a and 61) shl 1) is rotationIndex + 61, so the initial rotationIndex of 1
        // stores 62.
        rotationSeed = ((rotationIndex xor 61) + ((rotationIndex and 61) shl 1)) % 128
        val callState = callState()

        // Opaque predicate built from the object's identity hash and a shared seed
        val identityHashCode = System.identityHashCode(this)
        val hashComplement = identityHashCode.inv()
        val hashComplementCopy = identityHashCode.inv()
        val cleared = (0x93420519.toInt() or hashComplementCopy).inv()
        val mixed = (cleared and 0x600042c4) or (cleared xor 0x600042c4)
        val masked = ((hashComplementCopy and 0x9fbfbd2a.toInt()) or (hashComplementCopy xor 0x9fbfbd2a.toInt())).inv()
        val left = ((hashComplement xor 0x9fbfbd2a.toInt()) or (hashComplement and 0x9fbfbd2a.toInt()) or 0x6cbdfae6).inv() * 52 -
            1339932096 - (-(-(((masked and mixed) or (mixed xor masked)) * -52))).inv() - 1
        val clearedHigh = (0x604042d5 or hashComplement).inv()
        val rightTerm = ((clearedHigh and 0x93020508.toInt()) or (clearedHigh xor 0x93020508.toInt())) * 52
        // The comparison below depends only on the identity hash and this seed, not on callState.
        // It decides whether the call throws, never which Outcome comes back.
        val seed = PredicateSeed.current()
        val seedComplement = seed.inv()
        val seedCleared = ((0xd820289c.toInt() xor seedComplement) or (0xd820289c.toInt() and seedComplement)).inv()
        val seedMasked = ((0xd04b02d1.toInt() and seed) or (0xd04b02d1.toInt() xor seed)).inv()
        val seedMixed = (seedMasked and 0x820280c) or (0x820280c xor seedMasked)
        val seedCombined = (seedComplement and 0xd820289c.toInt()) or (0xd820289c.toInt() xor seedComplement)
        val seedInverted = ((seedCombined and 0x2fb4fd2e) or (seedCombined xor 0x2fb4fd2e)).inv()
        if ((left xor rightTerm) + ((rightTerm and left) shl 1) >
            ((seed and 0xd820289c.toInt()) or (0xd820289c.toInt() xor seed)).inv() * 113 +
            (((seedInverted and seedMixed) or (seedMixed xor seedInverted)) * -113 +
                (-1360854897 - (-(-(((seedCleared and 0x2fb4fd2e) or (0x2fb4fd2e xor seedCleared)) * 226))).inv()))
        ) {
            throw NullPointerException()
        }
        return callState
    }

    fun callState(): Outcome<Boolean, CallStateSource.Error> {
        // Uses the same addition pattern: rotationSeed + 109, reduced mod 128.
        rotationIndex = ((rotationSeed xor 109) + ((rotationSeed and 109) shl 1)) % 128

        val next: Int
        val failure: Outcome<Boolean, CallStateSource.Error>
        // The permission is checked before telecomManager is read, so a caller without
        // READ_PHONE_STATE always gets Denied, even when a manager exists.
        if (ContextCompat.checkSelfPermission(
                callStateSource.context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            rotationSeed = (rotationIndex + 59) % 128
            failure = Failure(CallStateSource.Error.Denied)
            // ((a or 95) shl 1) - (a xor 95) is rotationIndex + 95, which is stored into
            // rotationSeed after the branches join.
            next = ((rotationIndex or 95) shl 1) - (rotationIndex xor 95)
        } else {
            val manager = callStateSource.telecomManager
            if (manager != null) {
                // isInCall is read only on this path, where the permission is granted and the
                // manager is non-null.
                val success = Success(manager.isInCall)
                val successNext = (rotationSeed xor 29) + ((rotationSeed and 29) shl 1)
                rotationIndex = successNext % 128
                if (successNext % 2 == 0) {
                    throw NullPointerException()
                }
                return success
            }
            // A null telecomManager with the permission granted is reported as Unknown, not
            // Denied, so callers can tell the two cases apart.
            failure = Failure(CallStateSource.Error.Unknown)
            next = (rotationIndex xor 1) + ((rotationIndex and 1) shl 1)
        }
        rotationSeed = next % 128
        return failure
    }

    companion object {
        // Counters mixed into the control flow of every call
        @JvmField
        var rotationSeed = 0

        @JvmField
        var rotationIndex = 1
    }
}

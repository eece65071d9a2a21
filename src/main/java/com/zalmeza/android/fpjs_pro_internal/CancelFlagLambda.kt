/*
 * Wraps a shared AtomicBoolean in a one-argument function object. Its invoke and onCancelled both
 * pass a boxed argument array to the companion dispatch, each with its own fixed key pair. From
 * those keys and the other integers, dispatch gets a value through t0.a_2.a and t0.b_2.a. Unless
 * t0.b_2.a returns 1, dispatch re-enters itself with onCancelled's key pair; on 1 it runs
 * markCancelled, which sets the flag. The companion counters state and nextState are shared by
 * every instance and rewritten on each pass.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * done is the only instance field and the only thing markCancelled changes on the instance.
 */
internal class CancelFlagLambda(private val done: AtomicBoolean) : Lambda<Any?>(1), (Any?) -> Any? {

    fun onCancelled(cause: Throwable?) {
        val args = arrayOf<Any?>(this, cause)
        val shift = aa.vD14832N6715.setPivotYN16904()
        dispatch(-438801961, aa.vD14832N6715.setPivotYN16904(), args, aa.vD14832N6715.setPivotYN16904(), 438801962,
            shift, aa.vD14832N6715.setPivotYN16904())
    }

    /**
     * Returns Unit when dispatch took the forwarding branch and null when it ran markCancelled.
     */
    override fun invoke(p1: Any?): Any? {
        val args = arrayOf<Any?>(this, p1)
        val shift = aa.vD14832N6715.setPivotYN16904()
        return dispatch(-1129458565, aa.vD14832N6715.setPivotYN16904(), args, aa.vD14832N6715.setPivotYN16904(),
            1129458565, shift, aa.vD14832N6715.setPivotYN16904())
    }

    companion object {
        // Scrambled counters updated on every call.
        @JvmField
        var state = 0

        @JvmField
        var nextState = 1

        private fun markCancelled(args: Array<Any?>): Any? {
            val self = args[0] as CancelFlagLambda
            // The cast only checks the argument: anything that is neither a Throwable nor null
            // fails here, before the flag is set.
            args[1] as Throwable?
            val current = state
            nextState = h0_2.a(((current xor 0xf) or (current and 0xf)) shl 1,
                (-((current.inv() and 0xf) or (current and 0xf.inv()))).inv(), 1, 128)
            // The set is unconditional, so repeated calls leave the flag true rather than
            // detecting a second cancel.
            self.done.set(true)
            val sum = nextState + 15
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        // Selects the boxed path or the handler body from the key arguments.
        @JvmStatic
        fun dispatch(key: Int, mix: Int, args: Array<Any?>, scale: Int, keyPartner: Int, shift: Int, seed: Int): Any? {
            val notShift = shift.inv()
            val shiftedKey = (notShift or key).inv() or keyPartner
            val notKey = key.inv()
            val notShiftOrPartner = notShift or keyPartner
            val crossTerm = (shift or (notKey or keyPartner)).inv() or (notShiftOrPartner or key).inv()
            val partnerTerm = notShiftOrPartner.inv() or (notKey or keyPartner.inv()).inv()
            // key and keyPartner enter only as their sum: 1 for onCancelled's pair and 0 for
            // invoke's, so the two entry points give different arguments for equal mix and scale.
            val hash = t0.a_2.a(seed, -1351514252, 1353909401 * scale + (keyPartner + key + mix))
            if (t0.b_2.a(hash, 1028784128,
                    seed * -684621612 + (scale * 1123214353 + (mix * 521834041 +
                    (partnerTerm * 212 + (crossTerm * 212 + (shiftedKey * -424 + (key * 521833829 + (keyPartner * 521834465 - 1171472169))))))),
                    1635647488,
                    669122560 * hash + (-1540358144 * seed + (337379328 * scale + (-360972288 * mix + (1122240372 * partnerTerm +
                    (crossTerm * 1122240372 + (2050486552 * shiftedKey + (-1483212659 * key + (1883508457 * keyPartner + 799145984))))))))) != 1) {
                val forwarded = arrayOfNulls<Any>(2)
                forwarded[0] = args[0] as CancelFlagLambda
                val argument = args[1]
                val pending = nextState
                // Equals (pending + 9) % 128, because twice the or minus the xor is the plain sum;
                // pending 1 gives state 10.
                state = (((pending or 9) shl 1) - ((pending.inv() and 9) or (pending and 9.inv()))) % 128
                forwarded[1] = argument as Throwable?
                val shiftValue = aa.vD14832N6715.setPivotYN16904()
                dispatch(-438801961, aa.vD14832N6715.setPivotYN16904(), forwarded, aa.vD14832N6715.setPivotYN16904(),
                    438801962, shiftValue, aa.vD14832N6715.setPivotYN16904())
                val after = nextState
                val low = after and 0x1b
                state = h0_2.a(low, (-(-((after xor 0x1b) or low))).inv(), 1, 128)
                return Unit
            }
            markCancelled(args)
            return null
        }
    }
}
